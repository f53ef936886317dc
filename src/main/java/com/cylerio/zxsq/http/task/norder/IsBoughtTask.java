/*
 * Checks a package by sending its id under the key package to the isBought endpoint under
 * NEW_BASE_URL. The reply is read as a String that the caller must interpret.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class IsBoughtTask extends AbstractHttpTask<String> {

	public IsBoughtTask(Context context, String packageId) {

		super(context);
		mRequestParams.put("package", packageId);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/index/isBought.do";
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
