/*
 * Requests payment for one stage of an order's build costs. order_id and stage_id are POSTed to
 * payBuildCost, and the JSON reply is mapped onto OrderPay.
 */
package com.cylerio.zxsq.http.task.engin.feemodify;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.feemodify.OrderPay;

/**
 * ClassName: FeeModifyPayTask
 * Description: 费用变更 * * 
 */
public class FeeModifyPayTask extends AbstractHttpTask<OrderPay> {

	public FeeModifyPayTask(String taskTag, String order_id, String stage_id) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("stage_id", stage_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/work/BuildCost/payBuildCost.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public OrderPay parse(String data) {
		return JSON.parseObject(data, OrderPay.class);
	}

}
