package com.cylerio.zxsq.ui.presenter.engin.check;

/** 
 * @类描述：指示管理者对项目做出合格与不合格的逻辑指示
 *
 */
public interface ICheckOpinionPre {

	/**
	 * 检查合格需要传递的参数
	 * 
	 * @param isRefresh
	 * @param orderId
	 * @param nodeId
	 * @param cause
	 */
	public void CheckMinorQualify(boolean isRefresh, String orderId,
			String nodeId, String cause);
	
	/**
	 * 检查不合格需要传递的参数
	 * 
	 * @param isRefresh
	 * @param orderId
	 * @param nodeId
	 * @param cause
	 */
	public void CheckMinorNotQualify(boolean isRefresh, String orderId,
			String nodeId, String cause);
}
