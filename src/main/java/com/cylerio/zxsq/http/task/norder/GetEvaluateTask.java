/*
 * Sends a house area, a package value and a site id to the evaluate endpoint under LATEST_BASE_URL
 * and reads the reply as a String. The request is the same as the one AddHouseTask builds.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class GetEvaluateTask extends AbstractHttpTask<String> {

	public GetEvaluateTask(Context context, String house_area,
			String packageType, String site_id) {
		super(context);
		// packageType is sent under the key package, not under its Java name.
		mRequestParams.put("package", packageType);
		mRequestParams.put("house_area", house_area);
		mRequestParams.put("site_id", site_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/order/book/evaluate.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public String parse(String data) {
		return JSON.parseObject(data, String.class);
	}

}
