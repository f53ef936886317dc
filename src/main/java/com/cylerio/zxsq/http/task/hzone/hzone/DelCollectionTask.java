/*
 * Removes the item named by type_id and type from the collection and returns the reply body
 * unparsed. Unlike AddCollectionTask, it sends no img_url.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class DelCollectionTask extends AbstractHttpTask<String> {

	public DelCollectionTask(String tag, String type_id,
			String type) {
		super(tag);
		mRequestParams.put("type_id", type_id);
		mRequestParams.put("type", type);
	}

	@Override
	public String parse(String data) {
		return data;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL
				+ "/index/Collect/delCollect.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
