/*
 * Loads the address details of an order for adding a deposit. It posts order_id to the
 * OrderCenterNew endpoint on the latest base URL and binds the JSON reply to PayAddrInfo.
 */
package com.cylerio.zxsq.http.task.order;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.order.PayAddrInfo;

/**
 * 追加定金信息
 * 
 */
public class GetPayAddrInfoTask extends AbstractHttpTask<PayAddrInfo> {

	public GetPayAddrInfoTask(String mTag, String order_id) {
		super(mTag);
		mRequestParams.add("order_id", order_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/order/OrderCenterNew/getOrderAddrDetail.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public PayAddrInfo parse(String data) {
		return JSONObject.parseObject(data, PayAddrInfo.class);
	}

}
