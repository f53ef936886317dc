/*
 * Fetches diary archive info by POST to the circle server's loveHomeInfo endpoint and maps the
 * JSON reply onto a DiaryArchive with fastjson. The constructor adds no request parameters of its
 * own.
 */
package com.cylerio.zxsq.http.task.hzone.post;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.post.DiaryArchive;

public class GetDiaryArchiveInfoTasks extends AbstractHttpTask<DiaryArchive> {

	public GetDiaryArchiveInfoTasks(String Tags) {
		super(Tags);
	}

	@Override
	public DiaryArchive parse(String data) {
		// fastjson throws on malformed JSON instead of returning a partly filled DiaryArchive.
		return JSON.parseObject(data, DiaryArchive.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/diary/loveHomeInfo.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

}
