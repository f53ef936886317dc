/*
 * Requests deletion of a single record by its id, the only parameter sent, and returns the raw
 * response text as is.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.task;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 
 * 删除记账记录task
 *
 */
public class DelKeepAccountsRecordTask extends AbstractHttpTask<String>{

	/**
	 * 
	 * @param id 编号 
	 */
	public DelKeepAccountsRecordTask(String tag, String id) {
		super(tag);
		mRequestParams.add("id", id);
	}

	@Override
	public String parse(String responseBody) {
		return responseBody;
	}
	

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/Note/delById.do";
	}

	@Override
	public int getMethod() {
		// Uses method code 1, the same value that every task in this package returns.
		return 1;
	}

}
