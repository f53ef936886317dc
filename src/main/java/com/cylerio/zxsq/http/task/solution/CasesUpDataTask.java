/*
 * Builds a request for decoration cases updated since a given time in one city, and maps the JSON
 * reply into a SolutionListItem with fastjson. The constructor fills the shared parameter map,
 * which the base task sends to the address from getUrl using the method code from getMethod.
 */
package com.cylerio.zxsq.http.task.solution;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.solution.SolutionListItem;

/**
 * 功能：请求获取案例更新
 */
public class CasesUpDataTask extends AbstractHttpTask<SolutionListItem>{

    public CasesUpDataTask(Context context, String city_id, String update_time) {
        super(context);
        mRequestParams.put("city_id", city_id);
        mRequestParams.put("update_time", update_time);
        // The page size is a fixed integer of 1000 rather than a string, and callers cannot change
        // it.
        mRequestParams.put("pagesize", 1000);
        // These three values match the common, DecorationCase and getCasesUpdated segments of the
        // path in getUrl.
        mRequestParams.put("m","common");
        mRequestParams.put("c","DecorationCase");
        mRequestParams.put("v","getCasesUpdated");
    }

    @Override
    public SolutionListItem parse(String data) {
        return JSON.parseObject(data, SolutionListItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/common/DecorationCase/getCasesUpdated.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
