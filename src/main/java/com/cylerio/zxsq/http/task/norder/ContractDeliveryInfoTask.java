/*
 * Reads the paper contract delivery details of an order by sending its order id to
 * getPaperContractInfo under LATEST_BASE_URL, and parses the reply into a ContractDeliveryInfo. It
 * uses the same OrderCenterNew path and POST constant as ApplyForContractTask.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.ContractDeliveryInfo;

public class ContractDeliveryInfoTask extends AbstractHttpTask<ContractDeliveryInfo> {

	public ContractDeliveryInfoTask(String taskTag, String order_id) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/order/OrderCenterNew/getPaperContractInfo.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public ContractDeliveryInfo parse(String data) {
		return JSON.parseObject(data, ContractDeliveryInfo.class);
	}

}
