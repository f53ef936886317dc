/*
 * Declares a product detail loader keyed by goods code, city site and version, plus getters for
 * the guarantee list and coupon an implementation holds after loading.
 */
package com.cylerio.zxsq.ui.presenter.product;

import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.http.bean.product.CouponInfo;

import java.util.List;

public interface IProductDetailPre {

	/**
	 * 商品详情
	 * @param goodsCode
	 * @param siteId 城市站点
	 */
	void getProductDetail(boolean isRefresh, String goodsCode, String siteId, String version);

	List<ActiveInfo> getmGuaranteeInfo();

	CouponInfo getmCouponInfo();

}
