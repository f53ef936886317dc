/*
 * Loads one page of message-center messages by sending num, phone, page and user_id to the latest
 * server's msgCenter endpoint, and maps the JSON reply onto MessageInfo. Page and page size are
 * set only in the constructor, so each further page is fetched by building a new task.
 */
package com.cylerio.zxsq.http.task.msgcenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.msgcenter.MessageInfo;

public class GetCenterMessageTask extends AbstractHttpTask<MessageInfo> {

	/**
	 * 
	 * @param num
	 *            每页显示数
	 * @param phone
	 *            手机号
	 * @param page
	 *            页码
	 */
	public GetCenterMessageTask(Context context, String num, String phone,
			String page, String userId) {
		super(context);
		// All paging values travel as Strings, so the second page at 10 per page is requested with
		// num "10" and page "2".
		mRequestParams.add("num", num);
		mRequestParams.add("phone", phone);
		mRequestParams.add("page", page);
		mRequestParams.add("user_id", userId);
	}

	@Override
	public MessageInfo parse(String data) {
		return JSON.parseObject(data, MessageInfo.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/MsgCenter/msgCenter.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
