/*
 * Submits a diary archive made of style, type, area, cost, housing, decorate type and area id by
 * POST to the circle server's loveHome endpoint, and returns the raw response text. It also
 * extends the base task's global parameters with the current user's id, which it reads from the
 * application singleton each time addGlobParams runs.
 */
package com.cylerio.zxsq.http.task.hzone.post;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.account.User;
import com.lgmshare.http.netroid.RequestParams;

public class SubmitDiaryArchiveTasks extends AbstractHttpTask<String> {

	public SubmitDiaryArchiveTasks(String Tags, String style, String type,
			String area, String cost, String housing, String decorateType,
			String areaId) {
		super(Tags);
		mRequestParams.put("style", style);
		mRequestParams.put("type", type);
		mRequestParams.put("area", area);
		mRequestParams.put("cost", cost);
		mRequestParams.put("housing", housing);
		mRequestParams.put("decorateType", decorateType);
		// The keys mix styles: areaId is sent as area_id, while decorateType keeps its camel-case
		// spelling.
		mRequestParams.put("area_id", areaId);
	}

	@Override
	public String parse(String data) {
		return data;
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/diary/loveHome.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public void addGlobParams(RequestParams params) {
		// The base global parameters are added first, and userId is added after them.
		super.addGlobParams(params);
		User user = ZxsqApplication.getInstance().getUser_2();
		// userId is sent only when there is a user and that user has an id. A null user, or a user
		// whose getUser_id() is null, leaves the key out rather than sending null.
		if (!(user == null || user.getUser_id() == null)) {
			params.put("userId", user.getUser_id());
		}
	}

}
