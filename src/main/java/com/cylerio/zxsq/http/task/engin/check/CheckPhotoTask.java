/*
 * Requests the stage information for one order node by POSTing order_id and node_id to
 * getStageInfo. The JSON reply is mapped onto CheckPhotoList with fastjson.
 */
package com.cylerio.zxsq.http.task.engin.check;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.check.CheckPhotoList;

/**
 * 验收照片获取
 * */
public class CheckPhotoTask extends AbstractHttpTask<CheckPhotoList> {

	public CheckPhotoTask(String taskTag, String order_id, String node_id) {
		super(taskTag);
		mRequestParams.put("order_id", order_id);
		mRequestParams.put("node_id", node_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL
				+ "/work/Nodes/getStageInfo.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public CheckPhotoList parse(String data) {
		// fastjson fills only the CheckPhotoList fields whose names match keys in the reply.
		return JSON.parseObject(data, CheckPhotoList.class);
	}

}
