/*
 * Loads the top-level nodes of an order by POSTing order_id and a caller-given type to
 * getNodesByOrder. The JSON reply is then mapped onto MainCheckItem.
 */
package com.cylerio.zxsq.http.task.engin.check;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.check.MainCheckItem;

/**
 * ClassName: MainCheckTask
 * Description: 验收大节点 * * 
 */
public class MainCheckTask extends AbstractHttpTask<MainCheckItem> {

	public MainCheckTask(String taskTag, String order_id, String type) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		// Unlike in ProgressTask and CardRecordTask, type here is a string supplied by the caller.
		mRequestParams.put("type", type);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/Common/getNodesByOrder.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public MainCheckItem parse(String data) {
		return JSON.parseObject(data, MainCheckItem.class);
	}

}
