package com.cylerio.zxsq.ui.view.pay;

import com.cylerio.zxsq.http.bean.order.RefundReason;

/**
 * 
 * 退款理由View
 * 
 */
public interface IRefundReasonListView {

	/**
	 * 
	 * <p>
	 * Title: showRefundReason
	 * </p>
	 * <p>
	 * Description: 显示退款理由
	 * </p>
	 */
	void showRefundReason(RefundReason refundReason);

	/**
	 * 
	 * <p>
	 * Title: applyRefundSuccess
	 * </p>
	 * <p>
	 * Description: 申请退款成功
	 * </p>
	 * 
	 */
	void applyRefundSuccess(String massage);

	/**
	 * 
	 * <p>
	 * Title: applyRefundFailure
	 * </p>
	 * <p>
	 * Description: 申请退款失败
	 * </p>
	 * 
	 * @param error
	 */
	void applyRefundFailure(String error);

}
