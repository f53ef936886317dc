/*
 * Asks whether the item named by type_id and type is already collected, and maps the JSON reply
 * onto CollectCheck. It sends the same two keys as DelCollectionTask, so one pair of values can
 * drive both.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.hzone.CollectCheck;

public class CheckCollectionTask extends AbstractHttpTask<CollectCheck> {

	public CheckCollectionTask(String tag, String type_id, String type) {
		super(tag);
		mRequestParams.put("type_id", type_id);
		mRequestParams.put("type", type);
	}

	@Override
	public CollectCheck parse(String data) {
		return JSON.parseObject(data, CollectCheck.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL
				+ "/index/Collect/checkCollect.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
