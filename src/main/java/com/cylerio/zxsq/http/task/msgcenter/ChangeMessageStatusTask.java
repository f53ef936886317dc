/*
 * Changes the status of one message-center message, named by id and user_id, by POST to the latest
 * server's changeStatus endpoint, and runs the reply through fastjson as a String.
 */
package com.cylerio.zxsq.http.task.msgcenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class ChangeMessageStatusTask extends AbstractHttpTask<String> {
	public ChangeMessageStatusTask(Context context, String id, String userId) {
		super(context);
		mRequestParams.add("id", id);
		mRequestParams.add("user_id", userId);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/MsgCenter/changeStatus.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String parse(String data) {
		// Unlike tasks that return the body as is, this passes it through fastjson, which throws
		// on malformed JSON.
		return JSON.parseObject(data, String.class);
	}

}
