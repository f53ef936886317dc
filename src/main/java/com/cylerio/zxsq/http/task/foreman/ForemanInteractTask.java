/*
 * Fetches the content shown when foreman search first opens, from allAppCard.do by POST, keyed
 * only by foreman_id. The reply is parsed with fastjson into a ForemanListInteractBean.
 */
package com.cylerio.zxsq.http.task.foreman;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ForemanListInteractBean;

/**
 * 首次打开搜索工长，显示的内容
 */
public class ForemanInteractTask extends AbstractHttpTask<ForemanListInteractBean> {


    public ForemanInteractTask(Context context,String foreman_id) {
        super(context);

        // foreman_id is sent as given. There is no empty-value fallback like the one in
        // ForemanAllConstructSiteTask.
        mRequestParams.add("foreman_id",foreman_id);

    }

    @Override
    public int getMethod() {
        return POST;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/search/SearchForeman/allAppCard.do";
    }

    @Override
    public ForemanListInteractBean parse(String json) {
            return JSONObject.parseObject(json,ForemanListInteractBean.class);
    }
}
