package com.cylerio.zxsq.ui.presenter.product;

/**
 * Loads coupons for a city site; isRefresh tells a reload from a follow-up load.
 */
public interface IproductCouponPre {

	/**
	 * 优惠券
	 * @param siteId 城市站点
	 */
	void getCoupon(boolean isRefresh, String siteId);
}
