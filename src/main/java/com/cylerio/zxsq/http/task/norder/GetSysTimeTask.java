/*
 * Asks the getTime endpoint under NEW_BASE_URL for a value, with no parameters of its own, and
 * reads the reply as a String. Any conversion of that text is left to the caller.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class GetSysTimeTask extends AbstractHttpTask<String> {

	public GetSysTimeTask(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/common/index/getTime.do";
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
