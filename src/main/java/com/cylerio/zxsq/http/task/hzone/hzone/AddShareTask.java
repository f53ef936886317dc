/*
 * Reports a share of one card to the circle host by card_id. The reply text is returned exactly as
 * received, with no JSON mapping.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class AddShareTask extends AbstractHttpTask<String> {

	public AddShareTask(String tag, String card_id) {
		super(tag);
		mRequestParams.put("card_id", card_id);
	}

	@Override
	public String parse(String data) {
		return data;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL
				+ "/index/CardNew/addAssionCardNum.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
