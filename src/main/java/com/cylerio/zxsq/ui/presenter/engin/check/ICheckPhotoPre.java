/*
 * Declares the request that loads check photos for an order, with a refresh flag.
 */
package com.cylerio.zxsq.ui.presenter.engin.check;

/** 
 * @类描述：质检照片接口
 *  
 */
public interface ICheckPhotoPre {

	public void getCheckPhotoInfo(boolean isRefresh, String orderId,
			String purpose);
}
