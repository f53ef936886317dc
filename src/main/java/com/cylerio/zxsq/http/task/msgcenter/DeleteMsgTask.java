/*
 * Sends id, user_id and type by POST to the latest server's delMsg endpoint and returns the reply
 * after fastjson converts it to a String.
 */
package com.cylerio.zxsq.http.task.msgcenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 删除推送消息
 * 
 */
public class DeleteMsgTask extends AbstractHttpTask<String> {

	/**
	 * 
	 * @param id
	 *            主键
	 * @param userId
	 *            user_id
	 * @param type
	 *            类型
	 */
	public DeleteMsgTask(Context context, String id, String userId, String type) {
		super(context);
		mRequestParams.add("id", id);
		mRequestParams.add("user_id", userId);
		// All three values are forwarded exactly as given; this constructor does no checks on
		// them, not even for null.
		mRequestParams.add("type", type);
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data, String.class);
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/MsgCenter/delMsg.do";
	}

}
