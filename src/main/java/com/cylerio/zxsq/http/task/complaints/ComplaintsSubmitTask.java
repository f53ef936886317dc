/*
 * Submits a complaint. The constructor copies its eight string arguments into the request
 * parameters, and the base task posts them to addCommonDispute under the latest base URL. parse
 * turns the JSON reply into a ComplaintsSubmitResult with fastjson.
 */
package com.cylerio.zxsq.http.task.complaints;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.complaints.ComplaintsSubmitResult;

/**
 * 提交投诉
 * 
 */
public class ComplaintsSubmitTask extends
		AbstractHttpTask<ComplaintsSubmitResult> {

	public ComplaintsSubmitTask(String taskTag, String operator_id,
			String score, String content, String comment_key, String order_id,
			String site_id, String dispute_id, String relation_reasons) {
		super(taskTag);
		// These keys are sent as the field names, so renaming one changes what the server
		// receives. comment_key is added first even though it is the fifth constructor argument,
		// and operator_id, the first argument, comes second.
		mRequestParams.add("comment_key", comment_key);
		mRequestParams.add("operator_id", operator_id);
		mRequestParams.add("score", score);
		mRequestParams.add("content", content);
		mRequestParams.add("order_id", order_id);
		mRequestParams.add("site_id", site_id);
		mRequestParams.add("dispute_id", dispute_id);
		mRequestParams.add("relation_reasons", relation_reasons);

	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/dispute/user/addCommonDispute.do";
	}

	@Override
	public ComplaintsSubmitResult parse(String data) {
		return JSON.parseObject(data, ComplaintsSubmitResult.class);
	}

}
