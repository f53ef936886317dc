package com.cylerio.zxsq.ui.presenter.order;

/**
 * Presenter contract for loading a stage's contract delivery information.
 */
public interface IContractDeliveryInfoPre {
	/**
	 * 获取合同配送信息
	 * 
	 * @param isRefresh
	 * @param mStageId
	 */
	public void getContractDeliveryInfo(boolean isRefresh, String mStageId);
}
