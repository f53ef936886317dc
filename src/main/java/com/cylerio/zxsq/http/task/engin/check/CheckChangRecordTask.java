/*
 * Sends a review decision on an order change. The user, order, did and check values are POSTed to
 * the delay check endpoint, and the raw reply is logged and then mapped onto CheckChangeRecord.
 */
package com.cylerio.zxsq.http.task.engin.check;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.check.CheckChangeRecord;
import com.cylerio.zxsq.utils.LogUtil;

/**
 * 审核工单变更
 * */
public class CheckChangRecordTask extends AbstractHttpTask<CheckChangeRecord> {
	public CheckChangRecordTask(Context context, String user_id, String order_id,
			String did, String check) {
		// Passes a Context to the superclass rather than a task tag, so this task is built through
		// a different AbstractHttpTask constructor.
		super(context);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("user_id", user_id);
		mRequestParams.put("did", did);
		mRequestParams.put("check", check);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/work/Delay/checkDelay.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public CheckChangeRecord parse(String data) {
		// The body is logged before parsing, so it is recorded even when parsing then fails.
		LogUtil.d("JSONcheckDelay:" + data);
		return JSONObject.parseObject(data, CheckChangeRecord.class);
	}

}
