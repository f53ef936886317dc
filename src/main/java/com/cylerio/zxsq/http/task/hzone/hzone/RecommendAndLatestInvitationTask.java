/*
 * Loads one page of the card list for a site, using page and num for paging plus the is_recommend
 * flag, and maps the JSON reply onto RecommendAndLatestInvitationItems.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitationItems;

public class RecommendAndLatestInvitationTask extends
		AbstractHttpTask<RecommendAndLatestInvitationItems> {

	public RecommendAndLatestInvitationTask(String taskTag,
			String is_recommend, String site_id, String page, String num) {
		super(taskTag);
		// All four values are forwarded as given, so page "2" and num "10" are sent unchanged as
		// strings.
		mRequestParams.put("page", page);
		mRequestParams.put("num", num);
		mRequestParams.put("site_id", site_id);
		mRequestParams.put("is_recommend", is_recommend);
	}

	@Override
	public RecommendAndLatestInvitationItems parse(String data) {
		return JSON.parseObject(data, RecommendAndLatestInvitationItems.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/CardNew/getCardList.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

}
