/*
 * Queries the OrderAlert alertManage endpoint under LATEST_BASE_URL with no parameters of its own
 * and parses the reply into a NewOrderStage. Only a Context is taken at construction.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.NewOrderStage;

public class GetPopRemindStateTask extends AbstractHttpTask<NewOrderStage> {
	public GetPopRemindStateTask(Context context) {
		super(context);
	}

	@Override
	public NewOrderStage parse(String data) {
		return JSON.parseObject(data, NewOrderStage.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/order/OrderAlert/alertManage.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}
}
