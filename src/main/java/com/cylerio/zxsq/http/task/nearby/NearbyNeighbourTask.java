/*
 * Looks up housing by name near a position by sending site_id, lat, lng, housing_name and address
 * to the latest server's getHouseByName endpoint. It returns the reply after fastjson converts it
 * to a String.
 */
package com.cylerio.zxsq.http.task.nearby;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class NearbyNeighbourTask extends AbstractHttpTask<String> {

	/**
	 * 
	 * @param siteId
	 *            站点id
	 * @param lat
	 *            纬度
	 * @param lng
	 *            经度
	 * @param housingName
	 *            小区名
	 * @param address
	 *            地址
	 */
	public NearbyNeighbourTask(Context context, String siteId, String lat,
			String lng, String housingName, String address) {
		super(context);

		mRequestParams.put("site_id", siteId);
		mRequestParams.put("lat", lat);
		mRequestParams.put("lng", lng);
		// Camel-case Java names become snake-case keys here: housingName is sent as housing_name
		// and siteId as site_id, while address keeps its name.
		mRequestParams.put("housing_name", housingName);
		mRequestParams.put("address", address);
	}

	@Override
	public String parse(String data) {
		// The result is a plain String, so callers must parse any structure inside it themselves.
		return JSON.parseObject(data, String.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/search/SearchForeman/getHouseByName.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
