/*
 * Submits a rating for a renovation stage to the evaluate add endpoint on the new base URL, with
 * its reason, score, text and images. The constructor fills the request parameter map, and parse
 * returns the response body unchanged.
 */
package com.cylerio.zxsq.http.task.nsupervision;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 装修进度轮询 - 全新评分 - 提交数据
 * 
 */
public class NewCommentSubmitTask extends AbstractHttpTask<String> {

	public NewCommentSubmitTask(String taskTag, String store_id,
			String site_id, String order_id, String reason_id, String rank,
			String stage, String content, String isDiaryAsync, String imgs) {
		super(taskTag);
		mRequestParams.put("store_id", store_id);
		mRequestParams.put("site_id", site_id);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("reason_id", reason_id);
		mRequestParams.put("rank", rank);
		mRequestParams.put("stage", stage);
		mRequestParams.put("content", content);
		// Two keys differ from their parameter names: imgs is sent as images and isDiaryAsync as
		// is_synchronously.
		mRequestParams.put("images", imgs);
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
