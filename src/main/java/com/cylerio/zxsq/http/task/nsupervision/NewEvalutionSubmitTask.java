/*
 * Submits a stage rating to the same evaluate add endpoint as NewCommentSubmitTask, with the same
 * parameters except that no images key is sent. parse returns the raw response text.
 */
package com.cylerio.zxsq.http.task.nsupervision;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 装修日志评分提交
 * 
 */
public class NewEvalutionSubmitTask extends AbstractHttpTask<String> {

	public NewEvalutionSubmitTask(String taskTag, String store_id,
			String site_id, String order_id, String reason_id, String rank,
			String stage, String content, String isDiaryAsync) {
		super(taskTag);
		mRequestParams.put("store_id", store_id);
		mRequestParams.put("site_id", site_id);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("reason_id", reason_id);
		mRequestParams.put("rank", rank);
		mRequestParams.put("stage", stage);
		mRequestParams.put("content", content);
		// The isDiaryAsync value is sent under the key is_synchronously, so the server sees that
		// name and not the parameter name.
		mRequestParams.put("is_synchronously", isDiaryAsync);
	}

	@Override
	public String parse(final String data) {
		return data;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/common/evaluate/add.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
