/*
 * Sends a praise for a card to the same endpoint as PraiseTask, putting id, type and machine_id,
 * and returns the reply body unparsed.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class InvitaitonAddPriaseTask extends AbstractHttpTask<String> {

	public InvitaitonAddPriaseTask(String taskTag, String id, String user_id,
			String type,String machine_id) {
		super(taskTag);
		mRequestParams.put("id", id);
		mRequestParams.put("type", type);
		mRequestParams.put("machine_id", machine_id);
	}

	@Override
	public String parse(String data) {
		// Callers receive the raw text, not a fastjson-converted String as PraiseTask returns.
		return data;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/Card/praise.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

}
