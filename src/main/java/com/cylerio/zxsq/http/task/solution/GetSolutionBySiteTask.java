/*
 * Fetches the case data for one site, passing the site id, a last-update time and the caller's
 * coordinates, and parses the reply into a SolutionInfoItem with fastjson. All four values come
 * straight from the constructor arguments, with no defaults or checks for empty input.
 */
package com.cylerio.zxsq.http.task.solution;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.solution.SolutionInfoItem;

/**
 * 功能：请求获取 根据site_id 获取工程案例数据
 */
public class GetSolutionBySiteTask extends AbstractHttpTask<SolutionInfoItem>{

    public GetSolutionBySiteTask(Context context, String site_id, String update_time, String latitude, String longitude) {
        super(context);
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("update_time", update_time);
        // The latitude and longitude arguments are sent under the keys lat and lng, not under
        // their argument names.
        mRequestParams.put("lat", latitude);
        mRequestParams.put("lng", longitude);
    }

    @Override
    public SolutionInfoItem parse(String data) {
        return JSON.parseObject(data, SolutionInfoItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/foreman/decorationCase/getCasesBySite.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
