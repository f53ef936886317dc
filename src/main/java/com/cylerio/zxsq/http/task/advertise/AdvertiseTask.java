/*
 * Fetches the bargain-price advertisement for one site and turns the JSON reply into an
 * AdvertiseItem. The constructor queues site_id in the inherited request parameters, getUrl and
 * getMethod describe the call to AbstractHttpTask, and parse maps the response body with fastjson.
 */
package com.cylerio.zxsq.http.task.advertise;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.advertise.AdvertiseItem;

/**
 * 
 * @ClassName: AdvertiseTask
 * @Description: 公告广告
 * 
 */
public class AdvertiseTask extends
		AbstractHttpTask<AdvertiseItem> {

	/**
	 * @Title: AdvertiseTask
	 * @Description:
	 * @param context
	 *            上下文对象
	 * @param site_id
	 */
	public AdvertiseTask(Context context,String site_id) {
		super(context);
		mRequestParams.add("site_id", site_id);
	}

	@Override
	public AdvertiseItem  parse(String json) {
		// fastjson fills AdvertiseItem by matching JSON keys to its properties, so a key the bean
		// does not declare is dropped.
		return JSON.parseObject(json, AdvertiseItem.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL
				+ "/common/index/bargainPrice.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
