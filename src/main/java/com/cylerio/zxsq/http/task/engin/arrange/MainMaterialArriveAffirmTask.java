/*
 * Posts an order's material showup value to postScheduleMaterialShowup under the latest base URL
 * and hands back the raw response text.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class MainMaterialArriveAffirmTask extends AbstractHttpTask<String> {

	public MainMaterialArriveAffirmTask(String taskTag, String order_id,
			String materialShowup) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		// The Java argument materialShowup is sent under the key material_showup, so the server
		// sees the underscore form.
		mRequestParams.put("material_showup", materialShowup);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/ScheduleMaterial/postScheduleMaterialShowup.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public String parse(String data) {
		return data;
	}
}
