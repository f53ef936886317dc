/*
 * Lists foremen near a position by sending site_id, lat and lng to the latest server's
 * getForemanListByUser endpoint, and maps the JSON reply onto NearbyForemanList.
 */
package com.cylerio.zxsq.http.task.nearby;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.nearby.NearbyForemanList;

public class NearbyForemanTask extends AbstractHttpTask<NearbyForemanList> {

	public NearbyForemanTask(Context context, String site_id, String lat,
			String lng) {
		super(context);

		mRequestParams.put("site_id", site_id);
		// Coordinates arrive as Strings and are sent unchanged, so the caller controls their
		// format, for example lat "30.25" and lng "120.15".
		mRequestParams.put("lat", lat);
		mRequestParams.put("lng", lng);
	}

	@Override
	public NearbyForemanList parse(String data) {
		return JSON.parseObject(data, NearbyForemanList.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/search/SearchForeman/getForemanListByUser.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
