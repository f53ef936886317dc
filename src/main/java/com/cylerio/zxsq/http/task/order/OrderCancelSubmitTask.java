/*
 * Submits an order cancellation to the cancelOrder endpoint and returns the response text
 * unchanged.
 */
package com.cylerio.zxsq.http.task.order;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 取消订单提交
 * 
 */
public class OrderCancelSubmitTask extends AbstractHttpTask<String> {

	public OrderCancelSubmitTask(final Context context, String order_id,
			String fail_reason, String textGiveContent) {
		super(context);
		mRequestParams.put("order_id", order_id);
		// The chosen reason is sent under the key flag and the free text under cause, so renaming
		// the constructor parameters does not change what the server receives.
		mRequestParams.put("flag", fail_reason);
		mRequestParams.put("cause", textGiveContent);
	}

	@Override
	public String parse(final String data) {
		return data;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/index/cancelOrder.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
