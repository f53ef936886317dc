/*
 * Fetches cost information for one build stage. The constructor stores the stage id under the
 * stage_id key, getUrl targets getCostInfo.do on NEW_BASE_URL, and parse maps the response text
 * into a NewCostChange through fastjson.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class NewCostChangeTask extends AbstractHttpTask<NewCostChange> {
    public NewCostChangeTask(String taskTag, String stage_id) {
        super(taskTag);
        mRequestParams.put("stage_id", stage_id);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/order/Build/getCostInfo.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public NewCostChange parse(String data) {
        return JSON.parseObject(data, NewCostChange.class);
    }

}
