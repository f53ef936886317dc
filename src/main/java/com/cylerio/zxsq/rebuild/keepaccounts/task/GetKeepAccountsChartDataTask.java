/*
 * Fetches a user's chart statistics from the getChartListByUserId endpoint, sending just the user
 * id and mapping the JSON reply onto a KeepAccountChartRecord.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.task;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountChartRecord;

/**
 * 
 * 记账统计数据task
 *
 */
public class GetKeepAccountsChartDataTask extends AbstractHttpTask<KeepAccountChartRecord>{

	public GetKeepAccountsChartDataTask(String tag,
			String user_id) {
		super(tag);
		mRequestParams.add("user_id", user_id);
	}

	@Override
	public KeepAccountChartRecord parse(String responseBody) {
		// Callers get a typed object here, not the raw text that the add, delete and update tasks
		// return.
		return JSON.parseObject(responseBody, KeepAccountChartRecord.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/Note/getChartListByUserId.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
