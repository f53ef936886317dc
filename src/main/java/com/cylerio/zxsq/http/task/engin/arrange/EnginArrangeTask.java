/*
 * Reads an order's schedule by posting order_id and type to getScheduleOrder and mapping the JSON
 * reply onto AllEnginArrange. SchedulePreviewTask posts the same two parameters to the same
 * endpoint but parses the reply into SchedulePreviewInfo.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.arrange.AllEnginArrange;

/**
 * 工程安排
 * 
 */
public class EnginArrangeTask extends AbstractHttpTask<AllEnginArrange> {

	public EnginArrangeTask(String taskTag, String order_id, String type) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("type", type);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/ScheduleOrder/getScheduleOrder.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public AllEnginArrange parse(String data) {
		return JSON.parseObject(data, AllEnginArrange.class);
	}
}
