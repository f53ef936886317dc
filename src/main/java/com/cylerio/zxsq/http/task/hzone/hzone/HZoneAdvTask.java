/*
 * Loads ad information for one site from the circle index and maps the JSON reply onto HZoneLists.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.hzone.HZoneLists;

public class HZoneAdvTask extends AbstractHttpTask<HZoneLists> {

	public HZoneAdvTask(String tag, String site_id) {
		super(tag);
		// site_id is the only parameter. The caller passes it in, whereas DiaryListTask looks it
		// up through LocationUtil.
		mRequestParams.put("site_id", site_id);
	}

	@Override
	public HZoneLists parse(String data) {
		return JSON.parseObject(data, HZoneLists.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.CIRCLE_BASE_URL + "/index/Index/adInfo.do";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
