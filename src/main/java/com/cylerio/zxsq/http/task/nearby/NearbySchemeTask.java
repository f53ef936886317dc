/*
 * Sends only site_id to the latest server's getForemanModuleConfig endpoint and maps the JSON
 * reply onto NearbyScheme.
 */
package com.cylerio.zxsq.http.task.nearby;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.nearby.NearbyScheme;

/**
 * 获取本站附近模块配置
 * 
 */
public class NearbySchemeTask extends AbstractHttpTask<NearbyScheme> {

	public NearbySchemeTask(Context context, String site_id) {
		super(context);
		mRequestParams.put("site_id", site_id);
	}

	@Override
	public NearbyScheme parse(String data) {
		// fastjson binds reply keys to NearbyScheme by property name and throws on malformed JSON.
		return JSON.parseObject(data, NearbyScheme.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/search/SearchForeman/getForemanModuleConfig.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
