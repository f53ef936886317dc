package com.cylerio.zxsq.ui.view.pay;

import com.cylerio.zxsq.http.bean.norder.CuponDetail;
import com.cylerio.zxsq.http.bean.norder.NewPayInfo;
import com.cylerio.zxsq.http.bean.wallet.coupon.Coupon;

import java.util.List;

/**
 * 订单支付界面View
 * 
 */
public interface IOrderPayView {

	/**
	 * 
	 * <p>
	 * Title: getMyDecarationMoneySuccess
	 * </p>
	 * <p>
	 * Description:获取今日装修总额成功
	 * </p>
	 * 
	 * @param info
	 */
	void getMyDecarationMoneySuccess(NewPayInfo info);

	/**
	 * 
	 * <p>
	 * Title: getMyDecarationMoneyFailure
	 * </p>
	 * <p>
	 * Description: 获取当日装修总额失败
	 * </p>
	 * 
	 * @param message
	 */
	void getMyDecarationMoneyFailure(String message);

	/**
	 * 
	 * <p>
	 * Title: showNoCouponInfo
	 * </p>
	 * <p>
	 * Description: 显示无可用优惠券
	 * </p>
	 */
	void showNoCouponInfo();

	/**
	 * 
	 * <p>
	 * Title: showHaveCouponInfo
	 * </p>
	 * <p>
	 * Description: 显示有可用优惠券信息
	 * </p>
	 * 
	 * @param money
	 *            优惠总金额
	 */
	void showHaveCouponInfo(String status, String money,List<Coupon> couponList,List<CuponDetail> couponsDetail);

	/**
	 * 
	 * <p>
	 * Title: showPayInfoSuccess
	 * </p>
	 * <p>
	 * Description: 获取支付信息后，进入第三方支付验证
	 * </p>
	 * 
	 */
	void showPayInfoSuccess(String successUrl);

	/**
	 * 
	 * <p>
	 * Title: showPayInfoFailure
	 * </p>
	 * <p>
	 * Description: 获取支付信息失败
	 * </p>
	 * 
	 * @param error
	 */
	void showPayInfoFailure(String error);

	/**
	 * 
	 * <p>
	 * Title: showPayResultFailure
	 * </p>
	 * <p>
	 * Description: 获取支付结果失败，跳转支付失败界面
	 * </p>
	 * 
	 */
	void showPayResultFailure();

	/**
	 * 
	 * <p>
	 * Title: showPayResultSuccess
	 * </p>
	 * <p>
	 * Description: 支付成功，跳转支付成功界面
	 * </p>
	 * 
	 */
	void showPayResultSuccess();

}
