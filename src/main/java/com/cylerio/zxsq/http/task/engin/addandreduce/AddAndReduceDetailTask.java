/*
 * Loads the details of one cost item by id. The constructor stores the id as the only parameter,
 * and the base task posts it to getCostInfo under the latest base URL. parse maps the JSON reply
 * onto AddAndReduceDetail with fastjson.
 */
package com.cylerio.zxsq.http.task.engin.addandreduce;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceDetail;

/**
 * 加减项详情
 * 
 */
public class AddAndReduceDetailTask extends AbstractHttpTask<AddAndReduceDetail> {

	public AddAndReduceDetailTask(String taskTag, String id) {
		super(taskTag);
		mRequestParams.put("id", id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/Common/getCostInfo.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public AddAndReduceDetail parse(String data) {
		return JSON.parseObject(data, AddAndReduceDetail.class);
	}

}
