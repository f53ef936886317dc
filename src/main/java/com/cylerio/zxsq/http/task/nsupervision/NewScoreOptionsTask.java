/*
 * Loads the score options for an order stage from the Evaluate reason endpoint, passing stage and
 * order_id, and binds the JSON reply to NewScoreOptionItems.
 */
package com.cylerio.zxsq.http.task.nsupervision;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.evaluation.NewScoreOptionItems;

/**
 * 装修进度轮询 - 全新评分 - 评分选项
 * 
 */
public class NewScoreOptionsTask extends
		AbstractHttpTask<NewScoreOptionItems> {

	public NewScoreOptionsTask(Context context, String stage, String orderId) {
		super(context);
		mRequestParams.put("stage", stage);
		mRequestParams.put("order_id", orderId);
	}

	@Override
	public NewScoreOptionItems parse(final String data) {
		// NewCommentTask calls this same endpoint with the same keys; only the bean the reply is
		// mapped into differs.
		return JSON.parseObject(data, NewScoreOptionItems.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/common/Evaluate/reason.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
