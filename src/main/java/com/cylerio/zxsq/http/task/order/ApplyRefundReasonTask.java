/*
 * Fetches the refund reasons from the Futures refund type endpoint on the latest base URL. The
 * constructor adds no request parameters and passes only the tag to the base class, and parse
 * binds the reply to RefundReason.
 */
package com.cylerio.zxsq.http.task.order;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.order.RefundReason;

/**
 * 申请退款原因
 * 
 */
public class ApplyRefundReasonTask extends AbstractHttpTask<RefundReason> {

	public ApplyRefundReasonTask(String taskTag) {
		super(taskTag);
	}

	@Override
	public RefundReason parse(final String data) {
		return JSONObject.parseObject(data, RefundReason.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/order/Futures/getRefundTypeInfo.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

}
