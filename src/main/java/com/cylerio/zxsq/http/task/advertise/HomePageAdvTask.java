/*
 * Requests the home-page advertisement data for one site from the Home/index endpoint. The
 * response JSON is mapped into a HomePageAdv bean. As in the other advertise tasks, the
 * constructor only queues parameters and the base class performs the call.
 */
package com.cylerio.zxsq.http.task.advertise;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.advertise.HomePageAdv;

/**
 * 
 * @ClassName: HomePageAdvTask
 * @Description: 获取首页广告
 * 
 */
public class HomePageAdvTask extends AbstractHttpTask<HomePageAdv> {

	/**
	 * @Title: HomePageAdvTask
	 * @Description:
	 * @param context
	 * @param site_id
	 */
	public HomePageAdvTask(Context context, String site_id) {
		super(context);
		mRequestParams.add("site_id", site_id);
	}

	@Override
	public HomePageAdv parse(String json) {
		// Mapping is by fastjson name matching, so HomePageAdv's properties have to match the keys
		// the endpoint returns.
		return JSON.parseObject(json, HomePageAdv.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL
				+ "/common/Home/index.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
