/*
 * Declares the request that loads check records for one order and node.
 */
package com.cylerio.zxsq.ui.presenter.engin.check;

/** 
 * @类描述：施工节点质检记录接口
 *  
 * 
 */
public interface ICheckRecordPre {

	public void getCheckRecordInfo(boolean isRefresh, String orderId,
			String nodeId);
}
