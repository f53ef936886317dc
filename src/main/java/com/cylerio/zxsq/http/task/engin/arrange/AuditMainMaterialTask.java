/*
 * Posts an order_id and a check value to checkScheduleMaterialShowup under the latest base URL.
 * parse hands back the raw response text, so reading the result is left entirely to the caller.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 主材实际到场
 * 
 */
public class AuditMainMaterialTask extends AbstractHttpTask<String> {

	public AuditMainMaterialTask(String taskTag, String order_id, String check) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("check", check);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/ScheduleMaterial/checkScheduleMaterialShowup.do";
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
