/*
 * Builds the request that creates one bookkeeping record. The constructor copies the user, cid,
 * label, amount, picture, note and time arguments into the inherited request parameters. getUrl
 * points at the add endpoint under the latest base URL, and parse hands back the response body
 * untouched for the caller to interpret.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.task;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 
 * 新增记账记录task
 *
 */
public class AddKeepAccountsRecordTask extends AbstractHttpTask<String> {

	/**
	 * 
	 * @param label_id 标签ID
	 * @param label_name 标签名称
	 * @param money 金额
	 * @param pics 图片
	 * @param description 备注
	 * @param add_time 记账时间
	 */
	public AddKeepAccountsRecordTask(String tag, String user_id, String cid,
			String label_id, String label_name, String money, String pics,
			String description, String add_time) {
		super(tag);
		// These keys match the update task's keys, which add only an id in front.
		mRequestParams.add("user_id", user_id);
		mRequestParams.add("cid", cid);
		mRequestParams.add("label_id", label_id);
		mRequestParams.add("label_name", label_name);
		mRequestParams.add("money", money);
		mRequestParams.add("pics", pics);
		mRequestParams.add("description", description);
		mRequestParams.add("add_time", add_time);

	}

	@Override
	public String parse(String responseBody) {
		return responseBody;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/user/Note/add.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
