/*
 * Sends a site id, user id and order id to the makevisit endpoint on the LATEST_BASE_URL host with
 * the GET method code, and hands the reply back as a String.
 */
package com.cylerio.zxsq.http.task.solution;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 功能：请求获取工程案例提交验房
 */
public class ConstructionVisitTask extends AbstractHttpTask<String> {

    public ConstructionVisitTask(Context context, String site_id, String uid, String order_id) {
        super(context);
        mRequestParams.add("site_id", site_id);
        mRequestParams.add("uid", uid);
        mRequestParams.add("order_id", order_id);
    }

    @Override
    public String parse(String data) {
        // The reply goes through fastjson with String as the target type instead of being mapped
        // to a bean.
        return JSONObject.parseObject(data,String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL+"/showcase/ShowCase/makevisit.do";
    }

    @Override
    public int getMethod() {
        return GET;
    }
}
