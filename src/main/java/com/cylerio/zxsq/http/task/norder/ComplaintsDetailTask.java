/*
 * Loads one customer complaint by dispute id from the dispute detail endpoint under NEW_BASE_URL
 * and parses the reply into a CustomerComplaintResultInfo.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.CustomerComplaintResultInfo;

public class ComplaintsDetailTask extends AbstractHttpTask<CustomerComplaintResultInfo> {
	public ComplaintsDetailTask(String taskTag,String dispute_id) {
		super(taskTag);
		// Stores dispute_id with add, where the other tasks in this package use put.
		mRequestParams.add("dispute_id",dispute_id);
	}
	@Override
	public CustomerComplaintResultInfo parse(String data) {
		return JSON.parseObject(data, CustomerComplaintResultInfo.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/user/dispute/getDetailDispute.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}
}
