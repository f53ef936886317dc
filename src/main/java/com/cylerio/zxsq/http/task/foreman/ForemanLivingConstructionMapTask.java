/*
 * Loads the map list of a foreman's sites under construction from foremanShowcaseList.do by POST
 * and parses it into a ForemanLivingConstruction. It takes the same foreman_id, lng and lat as
 * ForemanAllConstructionLivingTask, but it is built from a Context and calls a different endpoint.
 */
package com.cylerio.zxsq.http.task.foreman;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ForemanLivingConstruction;

/**
 * Description : 首页-工长列表-正在施工地图列表
 */
public class ForemanLivingConstructionMapTask extends AbstractHttpTask<ForemanLivingConstruction> {
    public ForemanLivingConstructionMapTask(Context context, String foreman_id,
                                            String lng, String lat) {
        super(context);
        // None of the three values is checked for emptiness before it is added.
        mRequestParams.add("foreman_id",foreman_id);
        mRequestParams.add("lng", lng);
        mRequestParams.add("lat", lat);
    }

    @Override
    public int getMethod() {
        return POST;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/search/SearchForeman/foremanShowcaseList.do";
    }

    @Override
    public ForemanLivingConstruction parse(String json) {
        return JSON.parseObject(json,ForemanLivingConstruction.class);
    }
}
