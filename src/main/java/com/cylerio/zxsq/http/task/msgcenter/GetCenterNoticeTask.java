/*
 * Loads one page of system notices for a site by sending num, phone, page and site_id to the
 * systemInform endpoint, and maps the JSON reply onto NoticeInfo.
 */
package com.cylerio.zxsq.http.task.msgcenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.msgcenter.NoticeInfo;

public class GetCenterNoticeTask extends AbstractHttpTask<NoticeInfo> {

	/**
	 * 
	 * @param num
	 *            每页显示数
	 * @param phone
	 *            手机号
	 * @param page
	 *            页码
	 * @param siteId
	 *            站点id
	 */
	public GetCenterNoticeTask(Context context, String num, String phone,
			String page, String siteId) {
		super(context);
		mRequestParams.add("num", num);
		mRequestParams.add("phone", phone);
		mRequestParams.add("page", page);
		mRequestParams.add("site_id", siteId);
	}

	@Override
	public NoticeInfo parse(String data) {
		return JSON.parseObject(data, NoticeInfo.class);
	}

	@Override
	public String getUrl() {
		// This endpoint sits under NEW_BASE_URL, not the LATEST_BASE_URL used by the sibling
		// message-center tasks.
		return HttpClientApi.NEW_BASE_URL + "/user/MsgCenter/systemInform.do";
	}

	@Override
	public int getMethod() {
		// Returns 0, a different method code from the 1 or POST returned by the sibling tasks.
		return 0;
	}

}
