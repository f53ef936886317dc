/*
 * Requests one page of foremen for a site near a position from getForemanByHouse.do and parses the
 * list into a ForemanList. Unlike its sibling tasks, it fills mRequestParams through put rather
 * than add.
 */
package com.cylerio.zxsq.http.task.foreman;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ForemanList;

/**
 * Description : 全部工长列表信息
 */
public class ForemanListTask extends AbstractHttpTask<ForemanList> {
    public ForemanListTask(String taskTag,String site_id,
                           String latitude, String longitude,String page, String type) {
        super(taskTag);
        mRequestParams.put("site_id", site_id);
        // The constructor takes latitude before longitude, but each value is stored under its own
        // key, so the insertion order here differs from the argument order.
        mRequestParams.put("lng", longitude);
        mRequestParams.put("lat", latitude);
        mRequestParams.put("page", page);
        // type is optional. When TextUtils.isEmpty reports it as empty, the key is left out of the
        // request altogether.
        if(!TextUtils.isEmpty(type)){
            mRequestParams.put("type",type);
        }
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL
                + "/search/SearchForeman/getForemanByHouse.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public ForemanList parse(String json) {

        return JSON.parseObject(json,ForemanList.class);
    }
}
