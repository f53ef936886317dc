/*
 * Declares success and failure callbacks for getting a coupon, each with a refresh flag.
 */
package com.cylerio.zxsq.ui.view.product;

public interface IProductCouponView {
	void showGetCouponSuccess(boolean isRefreshable);
	void showGetCouponFailure(boolean isRefreshable, String error);
}
