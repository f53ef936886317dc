/*
 * Loads product details from productDetailV1 on the new base URL rather than the latest
 * productDetail endpoint used by the A and B tasks. It posts goods_code, site_id and version and
 * binds the reply to ProductInfo.
 */
package com.cylerio.zxsq.http.task.product;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.product.ProductInfo;

/**
 * 产品详情信息
 * 
 */
public class ProductInfoTask extends AbstractHttpTask<ProductInfo> {

	public ProductInfoTask(String taskTag, String goodsCode, String siteId,
			String version) {
		super(taskTag);
		mRequestParams.put("goods_code", goodsCode);
		mRequestParams.put("site_id", siteId);
		mRequestParams.put("version", version);
	}

	@Override
	public ProductInfo parse(String data) {
		return JSON.parseObject(data, ProductInfo.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/Product/productDetailV1.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}
}
