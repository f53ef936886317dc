/*
 * Calls the getXgtSearch endpoint under the circle base URL with a single type parameter, which
 * the constructor sets before the base task sends the request. parse maps the JSON reply onto
 * DecorateType with fastjson.
 */
package com.cylerio.zxsq.http.task.decorate;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.decorate.DecorateType;

public class DecorateBeautifulPictureTypeTask extends
		AbstractHttpTask<DecorateType> {

	public DecorateBeautifulPictureTypeTask(Context context,
			String type) {
		super(context);
		mRequestParams.add("type",type);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/diary/getXgtSearch.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public DecorateType parse(String data) {
		return JSON.parseObject(data, DecorateType.class);
	}

}
