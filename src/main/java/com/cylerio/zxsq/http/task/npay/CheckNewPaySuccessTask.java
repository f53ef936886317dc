/*
 * Posts a payment-success call to successCall.do on LATEST_BASE_URL. The constructor sets six
 * identifiers: the pay id, the pay stage, the finance record, the promo flag, the site and the
 * order. parse returns the response as a String.
 */
package com.cylerio.zxsq.http.task.npay;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

// 支付成功通知
public class CheckNewPaySuccessTask extends AbstractHttpTask<String>{

	public CheckNewPaySuccessTask(String taskTag,
								  String pay_id,
								  String order_pay_stage,
								  String order_finance_id,
								  String is_promo,
								  String site_id,
								  String order_id
	) {
		super(taskTag);
		// Every argument is put without any check, so an empty value is still sent under its key,
		// unlike the optional fields in the order tasks.
		mRequestParams.put("pay_id", pay_id);
		mRequestParams.put("order_pay_stage", order_pay_stage);
		mRequestParams.put("order_finance_id", order_finance_id);
		mRequestParams.put("is_promo", is_promo);
		mRequestParams.put("site_id", site_id);
		mRequestParams.put("order_id", order_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/pay/pay/successCall.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data,String.class);
	}

}
