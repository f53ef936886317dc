/*
 * Fetches a foreman's detail record and parses it into a ForemanNewDetails. Like
 * ForemanDetailsTask, it maps store_id to the foreman_id key and falls back to fixed literals when
 * store_id is empty.
 */
package com.cylerio.zxsq.http.task.foreman;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ForemanNewDetails;

/**
 *@Description: 工长详情
 */
public class ForemanNewDetailsTask extends AbstractHttpTask<ForemanNewDetails> {
    /**
     * Same fallback as ForemanDetailsTask; the page (of the neighbour orders) is always sent, and
     * the endpoint is foremanDetail.do.
     */
    public ForemanNewDetailsTask(String taskTag, String store_id, String mLatitude,
                              String mLongitude, String site_id, String page) {
        super(taskTag);
        // In the fallback branch, the caller's mLatitude and mLongitude are dropped in favour of
        // the literal coordinates. site_id still comes from the arguments in both branches.
        if(TextUtils.isEmpty(store_id)){
            mRequestParams.add("foreman_id", "12108");
            mRequestParams.add("lat", "30.585095");
            mRequestParams.add("lng","104.066666");
            mRequestParams.add("site_id", site_id);
        }else {
            mRequestParams.add("foreman_id", store_id);
            mRequestParams.add("lat", mLatitude);
            mRequestParams.add("lng",mLongitude);
            mRequestParams.add("site_id", site_id);
        }
        // Because page is added after the branch, an empty store_id does not force page to "1" as
        // it does in ForemanDetailsTask. For example, page "3" with an empty store_id still sends
        // page=3.
        mRequestParams.add("page", page);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL+"/search/SearchForeman/foremanDetail.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public ForemanNewDetails parse(String json) {
        // fastjson throws a JSONException on malformed text, and that exception propagates out of
        // parse to the caller.
        return JSON.parseObject(json,ForemanNewDetails.class);
    }
}
