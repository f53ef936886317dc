/*
 * Fetches coupon data from the getCupon endpoint under NEW_BASE_URL and parses the reply into a
 * CuponItem. The constructor adds no parameters of its own.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.CuponItem;

public class CetCuponTask extends AbstractHttpTask<CuponItem> {
	public CetCuponTask(String taskTag) {
		super(taskTag);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.NEW_BASE_URL + "/order/index/getCupon.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public CuponItem parse(String data) {
		return JSON.parseObject(data, CuponItem.class);
	}
}
