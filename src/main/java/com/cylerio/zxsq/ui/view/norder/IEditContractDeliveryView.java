package com.cylerio.zxsq.ui.view.norder;

/**
 * 合同交房申请
 * 
 */
public interface IEditContractDeliveryView {

	/**
	 * 
	 * <p>
	 * Title: showApplyForContractFailure
	 * </p>
	 * <p>
	 * Description: 申请交房失败
	 * </p>
	 * 
	 * @param isRefresh
	 * @param error
	 */
	void showApplyForContractFailure(boolean isRefresh, String error);

	/**
	 * 
	 * <p>
	 * Title: showApplyForContractSuccess
	 * </p>
	 * <p>
	 * Description: 申请交房成功
	 * </p>
	 * 
	 * @param isRefresh
	 */
	void showApplyForContractSuccess(boolean isRefresh);

}
