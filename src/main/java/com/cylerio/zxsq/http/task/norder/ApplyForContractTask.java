/*
 * Requests a paper contract for an order by sending the order id, together with the receiver,
 * contact, area and address, to an OrderCenterNew endpoint under LATEST_BASE_URL. It is built from
 * a task tag string rather than a Context, and it reads the reply as a String.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class ApplyForContractTask extends AbstractHttpTask<String> {
	public ApplyForContractTask(String taskTag, String order_id,
			String contract_receiver, String contract_contact,
			String contract_area, String contract_address) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("contract_receiver", contract_receiver);
		mRequestParams.put("contract_contact", contract_contact);
		mRequestParams.put("contract_area", contract_area);
		mRequestParams.put("contract_address", contract_address);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/order/OrderCenterNew/applyPaperContract.do";
	}

	@Override
	public int getMethod() {
		// Returns the base class's POST constant instead of the literal 1 that most tasks here
		// return.
		return POST;
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data, String.class);
	}
}
