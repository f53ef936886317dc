/*
 * Asks getList.do for a foreman's sites under construction near the given position and parses the
 * JSON into a ForemanMapConstruction. All three values are sent as given, with no fallback for
 * empty input.
 */
package com.cylerio.zxsq.http.task.foreman;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ForemanMapConstruction;

/**
 * @description 获取正在施工
 */
public class ForemanAllConstructionLivingTask extends AbstractHttpTask<ForemanMapConstruction> {

    public ForemanAllConstructionLivingTask(String taskTag, String foreman_id,String lng,String lat) {
        super(taskTag);

        // The constructor takes lng before lat. Callers used to tasks that take latitude first
        // must not swap the two untyped strings.
        mRequestParams.add("foreman_id", foreman_id);
        mRequestParams.add("lng", lng);
        mRequestParams.add("lat", lat);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/showcase/ShowCase/getList.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }


    @Override
    public ForemanMapConstruction parse(String json) {
        ForemanMapConstruction response = JSON.parseObject(json, ForemanMapConstruction.class);
        return response;
    }
}
