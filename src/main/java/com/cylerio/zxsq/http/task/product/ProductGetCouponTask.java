/*
 * Asks the getCouponByUser endpoint on the new base URL for coupons, posting a single key
 * parameter. The reply is passed through fastjson as a String.
 */
package com.cylerio.zxsq.http.task.product;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 优惠卷
 * 
 */
public class ProductGetCouponTask extends AbstractHttpTask<String> {

	public ProductGetCouponTask(String taskTag,
			String key) {
		super(taskTag);
		mRequestParams.add("key", key);
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data, String.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/Product/getCouponByUser.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

}
