/*
 * Fetches a foreman's detail record from getForemanInfo.do and parses it into a ForemanDetails.
 * The constructor takes store_id but sends it under the key foreman_id. When store_id is empty, it
 * swaps in fixed literal values so that the request still carries every key.
 */
package com.cylerio.zxsq.http.task.foreman;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ForemanDetails;

/**
 *@Description: 工长详情
 */
public class ForemanDetailsTask extends AbstractHttpTask<ForemanDetails> {
    public ForemanDetailsTask(String taskTag, String store_id, String mLatitude,
                              String mLongitude, String site_id ,String page) {
        super(taskTag);
        // With an empty store_id, the caller's latitude, longitude and page are ignored in favour
        // of the literals, and page becomes "1". Only site_id still comes from the arguments in
        // both branches.
        if(TextUtils.isEmpty(store_id)){
            mRequestParams.add("foreman_id", "12108");
            mRequestParams.add("lat", "30.585095");
            mRequestParams.add("lng","104.066666");
            mRequestParams.add("site_id", site_id);
            mRequestParams.add("page", "1");
        }else {
            mRequestParams.add("foreman_id", store_id);
            // mLatitude goes to lat and mLongitude goes to lng, so the two constructor arguments
            // must arrive in that order.
            mRequestParams.add("lat", mLatitude);
            mRequestParams.add("lng",mLongitude);
            mRequestParams.add("site_id", site_id);
            mRequestParams.add("page", page);
        }
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL+"/search/SearchForeman/getForemanInfo.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public ForemanDetails parse(String json) {
        return JSON.parseObject(json,ForemanDetails.class);
    }
}
