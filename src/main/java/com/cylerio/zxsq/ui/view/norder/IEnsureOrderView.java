package com.cylerio.zxsq.ui.view.norder;

import com.cylerio.zxsq.http.bean.order.PayAddrInfo;

/**
 * Screen for the contracted property address. A lookup reports data on success, an error message
 * on failure, or an empty result.
 */
public interface IEnsureOrderView {

	/**
	 * 
	 * <p>
	 * Title: showSuccessContractHouseInfo
	 * </p>
	 * <p>
	 * Description: 显示签约房产地址信息
	 * </p>
	 * 
	 */
	void showSuccessContractHouseInfo(boolean isRefresh, PayAddrInfo addrInfo);

	/**
	 * 
	 * <p>
	 * Title: showFailureContractHouseInfo
	 * </p>
	 * <p>
	 * Description: 获取签约房产地址信息失败
	 * </p>
	 * 
	 */
	void showFailureContractHouseInfo(boolean isRefresh, String error);

	/**
	 * 
	 * <p>
	 * Title: showEmptyContractHouseInfo
	 * </p>
	 * <p>
	 * Description: 查询不到签约房产地址信息
	 * </p>
	 * 
	 * @param isRefresh
	 */
	void showEmptyContractHouseInfo(boolean isRefresh);

}
