/*
 * Searches for foremen near a house via searchForeman.do, using site, house name, address and
 * position, and parses the result as a NearForemanList. The two constructors send the same five
 * parameters. They differ only in which base constructor they call: one takes a Context and the
 * other a task tag.
 */
package com.cylerio.zxsq.http.task.foreman;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.NearForemanList;

/**
 * 普通支单
 */
public class ForemanNearListTask extends AbstractHttpTask<NearForemanList> {

    /**
     * This constructor takes lat before lng. Because the values are untyped strings, passing them
     * in the order used by tasks that take lng first would silently swap the coordinates.
     */
    public ForemanNearListTask(Context context, String site_id, String house_name,
                               String lat, String lng , String address) {
        super(context);
        mRequestParams.put("lng", lng);
        mRequestParams.put("lat", lat);
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("house_name",house_name);
        mRequestParams.put("address",address);

    }

    /**
     * Puts the same five keys as the Context constructor. Any change to the parameter set has to
     * be made in both constructors.
     */
    public ForemanNearListTask(String taskTag, String site_id, String house_name, String lat , String lng, String address) {
        super(taskTag);
        mRequestParams.put("lng", lng);
        mRequestParams.put("lat", lat);
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("house_name",house_name);
        mRequestParams.put("address",address);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL
                + "/order/book/searchForeman.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public NearForemanList parse(String json) {
        return JSON.parseObject(json,NearForemanList.class);
    }
}
