/*
 * Fetches the main material arrivals awaiting check for one order. order_id alone is posted to
 * getWaitCheckMaterialShowup under the latest base URL, and fastjson maps the JSON reply onto
 * MStayAuditItem.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.arrange.MStayAuditItem;

/**
 * 待审核主材实际到场
 * 
 */
public class StayAuditMainMaterialTask extends AbstractHttpTask<MStayAuditItem> {

	public StayAuditMainMaterialTask(String taskTag, String order_id) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/ScheduleMaterial/getWaitCheckMaterialShowup.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public MStayAuditItem parse(String data) {
		return JSON.parseObject(data, MStayAuditItem.class);
	}
}
