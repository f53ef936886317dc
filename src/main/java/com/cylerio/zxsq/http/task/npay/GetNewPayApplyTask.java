/*
 * Applies for a payment that may use the wallet balance and a coupon. It sends eight fields to
 * applyPay.do under /pay/pay on LATEST_BASE_URL, and parse returns the response as a String.
 */
package com.cylerio.zxsq.http.task.npay;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 使用钱包余额/支付申请
 * 
 */
public class GetNewPayApplyTask extends AbstractHttpTask<String> {

	/**
	 * order_finance_id is the fourth argument and amount is the fifth. The puts run in a different
	 * order, but the keys are what matter, so callers must follow the argument order.
	 */
	public GetNewPayApplyTask(String taskTag, String order_id, String order_pay_stage,
							  String pay_type,String order_finance_id, String amount,
							  String coupon_id, String wallet_amount,String site_id) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("order_pay_stage", order_pay_stage);
		mRequestParams.put("pay_type", pay_type);
		mRequestParams.put("amount", amount);
		mRequestParams.put("order_finance_id", order_finance_id);
		mRequestParams.put("coupon_id", coupon_id);
		mRequestParams.put("wallet_amount", wallet_amount);
		mRequestParams.put("site_id", site_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/pay/pay/applyPay.do";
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
