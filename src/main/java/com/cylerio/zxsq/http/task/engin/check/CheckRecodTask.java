/*
 * Fetches the inspection records for one node of an order. The constructor stores order_id and
 * node_id, the task POSTs them to getOrderStageCheck, and parse turns the JSON reply into
 * CheckRecordItems.
 */
package com.cylerio.zxsq.http.task.engin.check;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.check.CheckRecordItems;

/**
 * ClassName: CheckRecodTask
 * Description: 验收记录 * * 
 */
public class CheckRecodTask extends AbstractHttpTask<CheckRecordItems> {

	public CheckRecodTask(String taskTag, String order_id,
			String node_id) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("node_id", node_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/Nodes/getOrderStageCheck.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public CheckRecordItems parse(String data) {
		// If the reply is not valid JSON, fastjson throws here instead of returning a value.
		return JSON.parseObject(data, CheckRecordItems.class);
	}

}
