/*
 * Fetches payment details by sending the finance id, order id and pay stage to the wallet payInfo
 * endpoint under LATEST_BASE_URL, and parses the reply into a NewPayInfo. All three values pass
 * through as given, with no check here that they match one another.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.NewPayInfo;

public class GetNewPayInfoTask extends AbstractHttpTask<NewPayInfo> {
	public GetNewPayInfoTask(String taskTag,String order_finance_id, String order_id,
			String order_pay_stage) {
		super(taskTag);
		mRequestParams.put("order_finance_id",order_finance_id);
		mRequestParams.put("order_id",order_id);
		mRequestParams.put("order_pay_stage",order_pay_stage);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/pay/wallet/payInfo.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public NewPayInfo parse(String data) {
		return JSON.parseObject(data, NewPayInfo.class);
	}
}
