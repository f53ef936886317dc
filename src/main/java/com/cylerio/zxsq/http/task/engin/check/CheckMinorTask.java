/*
 * Fetches the procedure data for one node of an order. The order and node ids go into the request
 * parameters, the request is POSTed to getOrderProcedure, and the JSON reply is mapped onto
 * CheckMinor.
 */
package com.cylerio.zxsq.http.task.engin.check;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.check.CheckMinor;

/**
 * ClassName: CheckMinorTask
 * Description: 验收小节节点数据 * * 
 */
public class CheckMinorTask extends AbstractHttpTask<CheckMinor> {

	public CheckMinorTask(String taskTag, String order_id, String node_id) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("node_id", node_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/Nodes/getOrderProcedure.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}
	
	@Override
	public CheckMinor parse(String data) {
		return JSON.parseObject(data, CheckMinor.class);
	}

}
