/*
 * Reads an order's main material schedule. order_id and type are posted as parameters to
 * getScheduleMaterial under the latest base URL, and fastjson maps the JSON reply onto
 * AllMainMaterialArrange. Both values are sent as given, with no check or default.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.arrange.AllMainMaterialArrange;

/**
 * 主材进场
 * 
 */
public class MainMaterialArrangeTask extends AbstractHttpTask<AllMainMaterialArrange> {

	public MainMaterialArrangeTask(String taskTag, String order_id, String type) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("type", type);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/ScheduleMaterial/getScheduleMaterial.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public AllMainMaterialArrange parse(String data) {
		return JSON.parseObject(data, AllMainMaterialArrange.class);
	}
}
