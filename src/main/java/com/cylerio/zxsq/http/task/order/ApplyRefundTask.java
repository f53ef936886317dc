/*
 * Asks the Futures withdraw endpoint on the latest base URL to refund an order, sending order_id,
 * user_id and refund_type as request parameters.
 */
package com.cylerio.zxsq.http.task.order;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 申请退款
 * 
 */
public class ApplyRefundTask extends AbstractHttpTask<String> {

	public ApplyRefundTask(String tag, String order_id, String user_id,
			String refund_type) {
		super(tag);
		mRequestParams.add("order_id", order_id);
		mRequestParams.add("user_id", user_id);
		mRequestParams.add("refund_type", refund_type);
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/order/Futures/withdrawDeposit.do";
	}

	@Override
	public String parse(String data) {
		// The body goes through fastjson as a String, unlike the submit tasks, which return data
		// directly.
		return JSONObject.parseObject(data, String.class);
	}

}
