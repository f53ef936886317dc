/*
 * Declares the request that loads check details for one order and node.
 */
package com.cylerio.zxsq.ui.presenter.engin.check;

/** 
 * @类描述：施工节点质检接口
 *  
 */
public interface IStageCheckMinorPre {

	public void getStageCheckMinorInfo(boolean isRefresh, String orderId,
			String nodeId);
}
