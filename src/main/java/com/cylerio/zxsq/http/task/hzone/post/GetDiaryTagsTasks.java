/*
 * Requests the tag list for one type key by POST to the circle server's getTagList endpoint and
 * maps the JSON reply onto HZoneTags with fastjson.
 */
package com.cylerio.zxsq.http.task.hzone.post;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.post.HZoneTags;

public class GetDiaryTagsTasks extends AbstractHttpTask<HZoneTags> {

	public GetDiaryTagsTasks(String Tags, String typeKey) {
		super(Tags);
		// This is the only parameter this task adds; the Java name typeKey goes on the wire as
		// type_key.
		mRequestParams.put("type_key", typeKey);
	}

	@Override
	public HZoneTags parse(String data) {
		return JSON.parseObject(data, HZoneTags.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/common/getTagList.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

}
