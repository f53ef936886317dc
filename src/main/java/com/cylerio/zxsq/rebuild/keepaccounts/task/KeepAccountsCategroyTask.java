/*
 * Loads the label categories from the getLabel endpoint and maps the JSON reply to a
 * KeepAccountsCategory.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.task;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountsCategory;

/**
 * 
 * 标签分类
 *
 */
public class KeepAccountsCategroyTask extends AbstractHttpTask<KeepAccountsCategory>{

	public KeepAccountsCategroyTask(String tag) {
		// No request parameters are added here, unlike the other tasks, so no user id goes with
		// this request.
		super(tag);
	}

	@Override
	public KeepAccountsCategory parse(String responseBody) {
		return JSON.parseObject(responseBody, KeepAccountsCategory.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/Note/getLabel.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
