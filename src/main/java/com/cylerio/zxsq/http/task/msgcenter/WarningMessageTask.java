/*
 * Sends only user_id by POST to the circle server's isSend endpoint and returns the reply after
 * fastjson turns it into a String. Unlike its message-center neighbours, it uses CIRCLE_BASE_URL.
 */
package com.cylerio.zxsq.http.task.msgcenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class WarningMessageTask extends AbstractHttpTask<String> {
	public WarningMessageTask(Context context, String userId) {
		super(context);
		mRequestParams.add("user_id", userId);
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/CardNew/isSend.do";
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data, String.class);
	}

}
