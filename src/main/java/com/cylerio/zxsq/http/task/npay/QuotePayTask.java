/*
 * Fetches the finance amounts for an order's quote from getFinanceAmount.do on LATEST_BASE_URL.
 * Its only parameter is order_id, and parse maps the response into a QuotePayInfo bean.
 */
package com.cylerio.zxsq.http.task.npay;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.QuotePayInfo;

/**
 * 报价单信息
 * 
 */
public class QuotePayTask extends AbstractHttpTask<QuotePayInfo> {
	public QuotePayTask(String taskTag, String order_id) {
		super(taskTag);
		// This task adds its parameter with add instead of the put call used by the sibling tasks.
		mRequestParams.add("order_id", order_id);
	}

	@Override
	public QuotePayInfo parse(String data) {
		return JSON.parseObject(data, QuotePayInfo.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/order/OrderCenterNew/getFinanceAmount.do";
	}

	@Override
	public int getMethod() {
		// getMethod returns the GET constant, while every other task here returns 1.
		return GET;
	}

}
