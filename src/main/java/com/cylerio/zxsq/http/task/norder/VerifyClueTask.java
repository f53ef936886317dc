/*
 * Sends an SMS verification code for a clue to verifyclue.do on NEW_BASE_URL. Two constructors
 * build the request: one takes a Context, and the other takes a task tag and also sends an id.
 * parse returns the response as a String.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 短信验证
 * 
 */
public class VerifyClueTask extends AbstractHttpTask<String> {

	/**
	 * This constructor sends only mobile, clue_id and code, with no id field.
	 */
	public VerifyClueTask(Context context, String mobile, String clue_id,
			String code) {
		super(context);
		mRequestParams.put("mobile", mobile);
		mRequestParams.put("clue_id", clue_id);
		mRequestParams.put("code", code);
	}

	/**
	 * This constructor adds the id field to the same three values, and the id comes first in the
	 * argument list.
	 */
	public VerifyClueTask(String taskTag, String id, String mobile, String clue_id,
			String code) {
		super(taskTag);
		mRequestParams.put("id", id);
		mRequestParams.put("mobile", mobile);
		mRequestParams.put("clue_id", clue_id);
		mRequestParams.put("code", code);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/index/verifyclue.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data, String.class);
	}

}
