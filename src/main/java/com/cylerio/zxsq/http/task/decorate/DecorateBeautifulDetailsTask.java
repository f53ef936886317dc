/*
 * Fetches drawing details for one style. The constructor stores the caller's style id under the
 * key styleId, and the request goes to the drawingList endpoint under the circle base URL. parse
 * maps the JSON reply onto Decorate with fastjson.
 */
package com.cylerio.zxsq.http.task.decorate;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.decorate.Decorate;

public class DecorateBeautifulDetailsTask extends AbstractHttpTask<Decorate> {

	public DecorateBeautifulDetailsTask(Context context,String mStyleId) {
		super(context);
		mRequestParams.put("styleId", mStyleId);
	}

	@Override
	public Decorate parse(String data) {
		return JSON.parseObject(data, Decorate.class);
	}

	@Override
	public  String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/Index/drawingList.do";	
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
