/*
 * Publishes a post by sending tag ids, title, content, images, type and ip to the circle server's
 * sendCard endpoint, and hands back the response text unparsed.
 */
package com.cylerio.zxsq.http.task.hzone.post;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class PublishPostsTasks extends AbstractHttpTask<String> {

	/**
	 * Every argument except context is a String, so swapping two of them still compiles and sends
	 * the values under the wrong keys.
	 */
	public PublishPostsTasks(String tag_ids, Context context, String title,
			String content, String imgs, String type, String ip) {
		super(context);
		mRequestParams.put("tag_ids", tag_ids);
		mRequestParams.put("title", title);
		mRequestParams.put("content", content);
		mRequestParams.put("imgs", imgs);
		mRequestParams.put("type", type);
		mRequestParams.put("title", title);
		mRequestParams.put("ip", ip);
	}

	@Override
	public String parse(String data) {
		// The body is returned exactly as received, so callers must decode any JSON in it
		// themselves.
		return data;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/Card/sendCard.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
