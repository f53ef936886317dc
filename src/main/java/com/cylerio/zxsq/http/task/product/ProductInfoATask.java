/*
 * Loads variant A of a product detail page. It posts goods_code, site_id and version to the latest
 * productDetail endpoint and binds the JSON reply to ProductDetailsInfo.
 */
package com.cylerio.zxsq.http.task.product;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.product.productA.ProductDetailsInfo;

/**
 * 产品详情信息 A - 需加 AB测试信息
 * 
 */
public class ProductInfoATask extends AbstractHttpTask<ProductDetailsInfo> {

	public ProductInfoATask(String taskTag, String goodsCode, String siteId,
			String version) {
		super(taskTag);
		mRequestParams.put("goods_code", goodsCode);
		mRequestParams.put("site_id", siteId);
		mRequestParams.put("version", version);
	}

	@Override
	public ProductDetailsInfo parse(String data) {
		// ProductInfoBTask and ProductABTask send the same keys to this same URL; only this bean
		// type marks the reply as the A layout.
		return JSON.parseObject(data, ProductDetailsInfo.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/order/Product/productDetail.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}
}
