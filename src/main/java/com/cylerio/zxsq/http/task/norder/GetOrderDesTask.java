/*
 * Fetches an order's description by sending its id to getOrderDetailsDesc under LATEST_BASE_URL,
 * and reads the reply back as a plain String rather than a bean.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class GetOrderDesTask extends AbstractHttpTask<String> {
	public GetOrderDesTask(Context context, String orderId) {
		super(context);
		mRequestParams.put("order_id", orderId);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenter/getOrderDetailsDesc.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data, String.class);
	}

}
