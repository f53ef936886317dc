package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 再次预约
 * 
 */
public class ReBookingTask extends AbstractHttpTask<String> {

	/**
	 * This constructor sends no mobile value. It sets the same five location and site fields as
	 * the constructor below.
	 */
	public ReBookingTask(String taskTag, String lat, String lng,
			String address, String housing_name,String siteId) {
		super(taskTag);
		mRequestParams.put("lat", lat);
		mRequestParams.put("lng", lng);
		mRequestParams.put("address", address);
		mRequestParams.put("housing_name", housing_name);
		mRequestParams.put("site_id", siteId);
	}

	/**
	 * This constructor is the same as the one above, except that it also sends mobile, which is
	 * taken as the second argument.
	 */
	public ReBookingTask(String taskTag, String mobile,String lat, String lng,
						 String address, String housing_name,String siteId) {
		super(taskTag);
		mRequestParams.put("mobile", mobile);
		mRequestParams.put("lat", lat);
		mRequestParams.put("lng", lng);
		mRequestParams.put("address", address);
		mRequestParams.put("housing_name", housing_name);
		mRequestParams.put("site_id", siteId);
	}

	@Override
	public String getUrl() {
		// Both constructors post to checkOrder.do on NEW_BASE_URL. parse hands the response body
		// to fastjson and asks for a String.
		return HttpClientApi.NEW_BASE_URL + "/order/index/checkOrder.do";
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
