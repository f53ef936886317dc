/*
 * Sends user_id and page by POST to the latest server's getRecommend endpoint and maps the JSON
 * reply onto RecommendInfo. Unlike the message and notice lists, it sends no page-size value.
 */
package com.cylerio.zxsq.http.task.msgcenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.msgcenter.RecommendInfo;

public class GetRecommendTask extends AbstractHttpTask<RecommendInfo> {

	/**
	 * 消息中心推荐好友
	 * 
	 * @param context
	 * @param userId
	 * @param page
	 */
	public GetRecommendTask(Context context, String userId, String page) {
		super(context);
		mRequestParams.add("user_id", userId);
		mRequestParams.add("page", page);
	}

	@Override
	public RecommendInfo parse(String data) {
		// fastjson fills RecommendInfo by matching property names and by default skips keys that
		// have no matching property.
		return JSON.parseObject(data, RecommendInfo.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/MsgCenter/getRecommend.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}
}
