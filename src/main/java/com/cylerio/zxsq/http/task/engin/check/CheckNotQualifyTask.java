/*
 * Posts a failed inspection result for one node of an order, with the cause text, to the rectify
 * endpoint.
 */
package com.cylerio.zxsq.http.task.engin.check;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * ClassName: CheckNotQualifyTask
 * Description: 不合格验收 * * 
 */
public class CheckNotQualifyTask extends AbstractHttpTask<String> {

	public CheckNotQualifyTask(String taskTag, String order_id,
			String node_id, String cause) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("node_id", node_id);
		mRequestParams.put("cause", cause);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/work/Nodes/rectify.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String parse(String data) {
		// Returns the body unchanged, so the caller reads any status from the raw text.
		return data;
	}

}
