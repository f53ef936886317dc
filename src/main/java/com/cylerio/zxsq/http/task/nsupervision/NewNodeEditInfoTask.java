/*
 * Fetches the rebuild list for one construction node of an order when its edit button is pressed.
 * It sends order_id and node_id and binds the JSON reply to RebuildList with fastjson.
 */
package com.cylerio.zxsq.http.task.nsupervision;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.nsupervision.RebuildList;

/**
 * 全新第二界面：施工节点点击编辑按钮
 * 
 */
public class NewNodeEditInfoTask extends AbstractHttpTask<RebuildList> {

	public NewNodeEditInfoTask(final Context context, final String order_id,
			final String node_id) {
		super(context);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("node_id", node_id);
	}

	@Override
	public RebuildList parse(final String data) {
		return JSON.parseObject(data, RebuildList.class);
	}

	@Override
	public String getUrl() {
		// This task builds on NEW_BASE_URL, while several order and product tasks use
		// LATEST_BASE_URL.
		return HttpClientApi.NEW_BASE_URL + "/order/Build/getRebuildList.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
