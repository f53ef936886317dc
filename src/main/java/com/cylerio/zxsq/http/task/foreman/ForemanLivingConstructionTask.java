/*
 * Fetches the detail of one live construction site from showcaseDetail.do, sending only its id,
 * and parses the reply into a ForemanLivingConstructionInfo.
 */
package com.cylerio.zxsq.http.task.foreman;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ForemanLivingConstructionInfo;

/**
 *@Description: 工长正在施工的工地详情
 */
public class ForemanLivingConstructionTask extends AbstractHttpTask<ForemanLivingConstructionInfo> {

    public ForemanLivingConstructionTask(String taskTag, String id) {
        super(taskTag);

        // The only parameter is sent under the bare key id, not foreman_id, and is not checked for
        // emptiness.
        mRequestParams.add("id",id);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL+"/search/SearchForeman/showcaseDetail.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public ForemanLivingConstructionInfo parse(String json) {
        return JSON.parseObject(json,ForemanLivingConstructionInfo.class);
    }
}
