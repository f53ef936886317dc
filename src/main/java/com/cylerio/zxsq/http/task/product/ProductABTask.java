/*
 * Reads the AB test flag for a product. It posts goods_code, site_id and version to the same
 * productDetail endpoint as ProductInfoATask and ProductInfoBTask, but keeps the reply untyped.
 */
package com.cylerio.zxsq.http.task.product;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * AB测试标识
 * 
 */
public class ProductABTask extends AbstractHttpTask<JSONObject> {

	public ProductABTask(String taskTag, String goodsCode, String siteId,
			String version) {
		super(taskTag);
		mRequestParams.put("goods_code", goodsCode);
		mRequestParams.put("site_id", siteId);
		mRequestParams.put("version", version);
	}

	@Override
	public JSONObject parse(String data) {
		// With no target class, JSON.parseObject yields a JSONObject whose fields are read by key.
		return JSON.parseObject(data);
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
