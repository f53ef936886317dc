/*
 * Lists the cost items of an order. order_id and type are stored as parameters and posted to
 * getOrderBuildCost under the latest base URL. The JSON reply is parsed with fastjson into a
 * single AllAddAndReduce, and type is passed through without any default.
 */
package com.cylerio.zxsq.http.task.engin.addandreduce;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AllAddAndReduce;

/**
 * 我的工地-获取加减项
 * 
 */
public class AddAndReduceTask extends AbstractHttpTask<AllAddAndReduce> {

	public AddAndReduceTask(String taskTag, String order_id, String type) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("type", type);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/Common/getOrderBuildCost.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public AllAddAndReduce parse(String data) {
		return JSON.parseObject(data, AllAddAndReduce.class);
	}
}
