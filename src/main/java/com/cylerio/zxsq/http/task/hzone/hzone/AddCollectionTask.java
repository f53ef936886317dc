/*
 * Adds the item named by type_id and type to a collection, together with an image URL, and hands
 * back the server reply unparsed.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class AddCollectionTask extends AbstractHttpTask<String> {

	public AddCollectionTask(String tag, String type_id, String type,
			String img_url) {
		super(tag);
		mRequestParams.put("type_id", type_id);
		mRequestParams.put("type", type);
		mRequestParams.put("img_url", img_url);
	}

	@Override
	public String parse(String data) {
		// The raw body is returned, so callers read any status from the text themselves.
		return data;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL
				+ "/index/Collect/addCollect.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
