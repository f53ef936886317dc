package com.cylerio.zxsq.http.task.npay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 支付申请
 * 
 */
public class GetNewPayDataTask extends AbstractHttpTask<String> {

	/**
	 * This overload takes a Context and sends is_promo but no coupon, wallet or site fields. It
	 * posts to /order/pay/applyPay.do on NEW_BASE_URL, which is a different path from
	 * GetNewPayApplyTask.
	 */
	public GetNewPayDataTask(Context context, String order_id,
			String order_pay_stage, String pay_type,
			String order_finance_id,
			String amount,
			String is_promo
	) {
		super(context);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("order_pay_stage", order_pay_stage);
		mRequestParams.put("pay_type", pay_type);
		mRequestParams.put("is_promo", is_promo);
		mRequestParams.put("amount", amount);
		// The six fields are put without any check, and parse returns the response body as a
		// String.
		mRequestParams.put("order_finance_id", order_finance_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/pay/applyPay.do";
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
