/*
 * Requests complaint reason labels for one comment key. The constructor stores comment_key as the
 * only request parameter, and the base task posts it to the getReasonItem endpoint under the
 * latest base URL. parse then maps the JSON reply onto ComplaintsLableInfoRoot with fastjson.
 */
package com.cylerio.zxsq.http.task.complaints;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.complaints.ComplaintsLableInfoRoot;

/**
 * 投诉标签
 * 
 */
public class ComplaintsLableTask extends AbstractHttpTask<com.cylerio.zxsq.http.bean.complaints.ComplaintsLableInfoRoot> {

	public ComplaintsLableTask(String taskTag, String comment_key) {
		super(taskTag);
		mRequestParams.add("comment_key", comment_key);
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String getUrl() {
		
		return HttpClientApi.LATEST_BASE_URL + "/dispute/user/getReasonItem.do";
	}

	@Override
	public ComplaintsLableInfoRoot parse(String data) {
		return JSON.parseObject(data, ComplaintsLableInfoRoot.class);
	}

}
