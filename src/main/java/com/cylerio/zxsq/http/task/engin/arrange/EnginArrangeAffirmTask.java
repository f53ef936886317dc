/*
 * Posts an order_id and a check value to checkScheduleOrderUser under the latest base URL. parse
 * returns the response body unchanged, so callers get the raw text instead of a parsed bean.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 确认安排
 * 
 */
public class EnginArrangeAffirmTask extends AbstractHttpTask<String> {

	public EnginArrangeAffirmTask(String taskTag, String order_id, String check) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("check", check);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/ScheduleOrder/checkScheduleOrderUser.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String parse(String data) {
		return data;
	}
}
