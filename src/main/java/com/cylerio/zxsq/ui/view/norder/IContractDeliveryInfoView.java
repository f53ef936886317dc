package com.cylerio.zxsq.ui.view.norder;

import com.cylerio.zxsq.http.bean.norder.ContractDeliveryInfo;

/**
 * 合同交房信息详情页面View
 * 
 */
public interface IContractDeliveryInfoView {

	/**
	 * 
	 * <p>
	 * Title: showContractDeliveryInfoFailure
	 * </p>
	 * <p>
	 * Description: 显示加载失败
	 * </p>
	 * 
	 * @param error
	 */
	void showContractDeliveryInfoFailure(boolean isRefresh, String error);

	/**
	 * 
	 * <p>
	 * Title: showContractDeliveryInfoSuccess
	 * </p>
	 * <p>
	 * Description: 数据加载成功，并显示
	 * </p>
	 * 
	 * @param result
	 *            交房信息
	 */
	void showContractDeliveryInfoSuccess(boolean isRefresh,
			ContractDeliveryInfo result);
}
