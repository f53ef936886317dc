/*
 * Loads variant B of a product detail page through the same productDetail request as
 * ProductInfoATask, but binds the reply to ProductDetailsBInfo.
 */
package com.cylerio.zxsq.http.task.product;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.product.productB.ProductDetailsBInfo;

/**
 * 产品详情信息 B - 需加 AB测试信息
 * 
 */
public class ProductInfoBTask extends AbstractHttpTask<ProductDetailsBInfo> {

	public ProductInfoBTask(String taskTag, String goodsCode, String siteId,
			String version) {
		super(taskTag);
		mRequestParams.put("goods_code", goodsCode);
		mRequestParams.put("site_id", siteId);
		mRequestParams.put("version", version);
	}

	@Override
	public ProductDetailsBInfo parse(String data) {
		// The choice between the A and B tasks is made outside this class, because both send
		// identical parameters to an identical URL.
		return JSON.parseObject(data, ProductDetailsBInfo.class);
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
