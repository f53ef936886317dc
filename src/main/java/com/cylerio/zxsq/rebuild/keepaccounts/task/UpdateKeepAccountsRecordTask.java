/*
 * Sends an edited bookkeeping record to the updateInfo endpoint. The constructor fills the
 * inherited request parameters with the record id plus the same fields the add task sends, and
 * parse returns the response body unchanged.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.task;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 
 * 更新记账记录task
 *
 */
public class UpdateKeepAccountsRecordTask extends AbstractHttpTask<String>{

	/**
	 * 
	 * @param label_id 标签ID
	 * @param label_name 标签名称
	 * @param money 金额
	 * @param pics 图片
	 * @param description 备注
	 * @param add_time 记账时间
	 */
	public UpdateKeepAccountsRecordTask(String tag, String id,
			String user_id, String cid, String label_id, String label_name,
			String money, String pics, String description, String add_time) {
		super(tag);
		// The id is what sets an update apart from an add. The keys after it mirror
		// AddKeepAccountsRecordTask's parameters in the same order.
		mRequestParams.add("id", id);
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
		return HttpClientApi.LATEST_BASE_URL + "/user/Note/updateInfo.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}


}
