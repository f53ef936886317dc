/*
 * Fetches share details for a given url from the circle host and maps the JSON reply onto
 * ShareInfo.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.hzone.ShareInfo;

public class GetShareInfoTask extends AbstractHttpTask<ShareInfo> {

	public GetShareInfoTask(String tag, String url) {
		super(tag);
		// The url is sent as a request parameter and is not appended to the endpoint path.
		mRequestParams.put("url", url);
	}

	@Override
	public ShareInfo parse(String data) {
		return JSON.parseObject(data, ShareInfo.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL
				+ "/index/Share/getInfoById.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

}
