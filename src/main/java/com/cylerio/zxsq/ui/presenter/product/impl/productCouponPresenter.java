package com.cylerio.zxsq.ui.presenter.product.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.task.product.ProductGetCouponTask;
import com.cylerio.zxsq.ui.presenter.product.IproductCouponPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.product.IProductCouponView;

/**
 * Claims a product coupon for the logged-in user.
 */
public class productCouponPresenter implements IproductCouponPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IProductCouponView mProductCouponView;

	public productCouponPresenter(String taskTag, NetBaseView netBaseView,
			IProductCouponView productCouponView) {
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mProductCouponView = productCouponView;
	}

	/** key is the coupon's key (CouponInfo.getCkey). */
	@Override
	public void getCoupon(final boolean isRefresh, String key) {
		ProductGetCouponTask task = new ProductGetCouponTask(mTaskTag, key);
		task.setCallBack(new AbstractHttpResponseHandler<String>() {

			@Override
			public void onSuccess(String result) {
				mProductCouponView.showGetCouponSuccess(isRefresh);
			}

			@Override
			public void onFailure(int code, String error) {
				mProductCouponView.showGetCouponFailure(isRefresh, error);
			}
		});
		task.send();
	}
}
