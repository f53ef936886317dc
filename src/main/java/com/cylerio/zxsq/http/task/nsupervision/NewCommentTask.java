/*
 * Requests the rating reasons for one order stage from the Evaluate reason endpoint and binds the
 * JSON reply to NewCommentRootInfo with fastjson.
 */
package com.cylerio.zxsq.http.task.nsupervision;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.evaluation.NewCommentRootInfo;

public class NewCommentTask extends AbstractHttpTask<NewCommentRootInfo> {

	public NewCommentTask(Context context, String stage, String orderId) {
		super(context);
		mRequestParams.put("stage", stage);
		mRequestParams.put("order_id", orderId);
	}

	@Override
	public NewCommentRootInfo parse(final String data) {
		// NewScoreOptionsTask sends the same keys to the same URL; only the bean the reply is
		// mapped into differs.
		return JSON.parseObject(data, NewCommentRootInfo.class);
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
