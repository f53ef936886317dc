/*
 * Loads the home-page right-side advertisement for a site. It sends site_id and a fixed key to the
 * commonAds endpoint, and the reply is mapped into the same AdvertiseItem bean that AdvertiseTask
 * uses.
 */
package com.cylerio.zxsq.http.task.advertise;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.advertise.AdvertiseItem;

/**
 * 
 * @ClassName: CommonAdsTask
 * @Description: Home页右侧广告
 * 
 */
public class CommonAdsTask extends AbstractHttpTask<AdvertiseItem> {

	/**
	 * @Title: CommonAdsTask
	 * @Description:
	 * @param context
	 * @param site_id
	 */
	public CommonAdsTask(Context context, String site_id) {
		super(context);
		mRequestParams.add("site_id",site_id);
		// Every request carries the constant key INDEX_RIGHT_AD next to the site id; callers have
		// no way to change it.
		mRequestParams.add("key", "INDEX_RIGHT_AD");
	}

	@Override
	public AdvertiseItem parse(String json) {
		return JSON.parseObject(json, AdvertiseItem.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL
				+ "/common/Index/commonAds.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}
}
