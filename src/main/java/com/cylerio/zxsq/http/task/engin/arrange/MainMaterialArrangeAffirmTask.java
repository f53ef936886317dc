/*
 * Posts an order_id and a check value to checkScheduleMaterial and returns the raw response text
 * from parse. It matches AuditMainMaterialTask except for the endpoint, whose name there ends in
 * Showup.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 主材进场确认安排
 * 
 */
public class MainMaterialArrangeAffirmTask extends AbstractHttpTask<String> {

	public MainMaterialArrangeAffirmTask(String taskTag, String order_id,
			String check) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("check", check);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/ScheduleMaterial/checkScheduleMaterial.do";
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
