/*
 * Loads the detail of one showcase together with the caller's location and maps the JSON reply
 * into a SolutionDetail with fastjson. The constructor decides which id and coordinates fill the
 * parameter map, while getUrl and getMethod stay fixed.
 */
package com.cylerio.zxsq.http.task.solution;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.solution.SolutionDetail;

public class SolutionDetailTask extends AbstractHttpTask<SolutionDetail> {

    public SolutionDetailTask(Context context, String showcase_id, String lat, String lng) {
        super(context);
        // Without a showcase id, fall back to a default showcase and location
        if (TextUtils.isEmpty(showcase_id)) {
            // In this branch the lat and lng arguments are dropped even when they are set, so a
            // caller without an id gets the fixed showcase at the fixed position.
            mRequestParams.add("showcase_id", "8180");
            mRequestParams.add("lat", "30.585095");
            mRequestParams.add("lng", "104.066666");
        } else {
            mRequestParams.add("showcase_id", showcase_id);
            mRequestParams.add("lat", lat);
            mRequestParams.add("lng", lng);
        }
    }

    @Override
    public SolutionDetail parse(String data) {
        return JSON.parseObject(data, SolutionDetail.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/foreman/index/getShowCaseDetail_new.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
