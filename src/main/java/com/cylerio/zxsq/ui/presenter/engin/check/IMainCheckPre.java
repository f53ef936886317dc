package com.cylerio.zxsq.ui.presenter.engin.check;

/** 
 * @类描述：主页面需要的数据条目的请求
 *
 */
public interface IMainCheckPre {

	/**
	 * 主页面需要的数据条目的请求
	 * 
	 * @param isRefresh
	 * @param orderId
	 * @param non_contract_type
	 */
	public void getCheckInfo(boolean isRefresh, String orderId,
			String non_contract_type);
}
