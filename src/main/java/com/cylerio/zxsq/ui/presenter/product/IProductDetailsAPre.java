package com.cylerio.zxsq.ui.presenter.product;

/**
 * A类型商品详情presenter
 */

public interface IProductDetailsAPre {

	/**
	 * 商品详情
	 * @param goodsCode
	 * @param siteId 城市站点
	 */
	void getProductDetail(boolean isRefresh, String goodsCode, String siteId, String version);

}
