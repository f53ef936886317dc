package com.cylerio.zxsq.ui.view.pay;

import com.cylerio.zxsq.http.bean.pay.FeeDetail;

/**
 * 费用明细页面View
 * 
 */
public interface IFeeDetailView {

	/**
	 * 
	 * <p>
	 * Title: showFeeDetailFailure
	 * </p>
	 * <p>
	 * Description: 获取费用明详情失败
	 * </p>
	 * 
	 * @param isRefresh
	 * @param error
	 */
	void showFeeDetailFailure(boolean isRefresh, String error);

	/**
	 * 
	 * <p>
	 * Title: showFeeDetail
	 * </p>
	 * <p>
	 * Description: 显示费用明详情
	 * </p>
	 * 
	 * @param isRefresh
	 */
	void showFeeDetail(boolean isRefresh, FeeDetail detail);

	/**
	 * 
	 * <p>
	 * Title: showFeeDetailEmpty
	 * </p>
	 * <p>
	 * Description: 获取订单费用为空，或查询不到订单费用明细
	 * </p>
	 * 
	 * @param isRefresh
	 */
	void showFeeDetailEmpty(boolean isRefresh);

}
