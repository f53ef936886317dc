/*
 * Posts a passed inspection result for one order node, with a cause text, to the validation
 * endpoint. It takes the same three parameters as CheckNotQualifyTask and differs only in the URL.
 */
package com.cylerio.zxsq.http.task.engin.check;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * ClassName: CheckQualifyTask
 * Description: 合格验收 * * 
 */
public class CheckQualifyTask extends AbstractHttpTask<String> {

	public CheckQualifyTask(String taskTag, String order_id,
			String node_id, String cause) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("node_id", node_id);
		mRequestParams.put("cause", cause);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/work/Nodes/validation.do";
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
