/*
 * Posts a cost item's id, its order_id and a status to CheckBuildCost under the latest base URL.
 * parse returns the response body unchanged, so the caller reads the raw text rather than a bean.
 */
package com.cylerio.zxsq.http.task.engin.addandreduce;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 确认加减项
 * 
 */
public class AddAndReduceAffirmTask extends AbstractHttpTask<String> {

	public AddAndReduceAffirmTask(String taskTag, String id, String order_id,
			String status) {
		super(taskTag);
		mRequestParams.put("id", id);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("status", status);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/BuildCost/CheckBuildCost.do";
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
