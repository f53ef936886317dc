/*
 * Fetches the record list for one user from the getListByUserId endpoint, sending only the user
 * id. It turns the JSON reply into a KeepAccountRecord with fastjson.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.task;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountRecord;

/**
 * 
 * 记账记录task
 *
 */
public class GetAccountsRecordBooksTask extends AbstractHttpTask<KeepAccountRecord>{

	/**
	 * 
	 * @param user_id  用户ID
	 */
	public GetAccountsRecordBooksTask(String tag, String user_id) {
		super(tag);
		mRequestParams.add("user_id", user_id);
	}

	@Override
	public KeepAccountRecord parse(String responseBody) {
		// fastjson binds fields by the reply's keys, so those keys must match KeepAccountRecord's
		// properties.
		return JSON.parseObject(responseBody, KeepAccountRecord.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/Note/getListByUserId.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
