/*
 * Fetches the list of cancellation reasons from the getCancelList endpoint and binds the JSON
 * reply to OrderCancelRasonItem. The constructor adds no request parameters; only the Context goes
 * to the base class.
 */
package com.cylerio.zxsq.http.task.order;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.order.OrderCancelRasonItem;

/**
 * 获取取消订单原因
 * 
 */
public class OrderCancelTask extends AbstractHttpTask<OrderCancelRasonItem> {

	public OrderCancelTask(final Context context) {
		super(context);
	}

	@Override
	public OrderCancelRasonItem parse(final String data) {
		return JSON.parseObject(data, OrderCancelRasonItem.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/index/getCancelList.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}
}
