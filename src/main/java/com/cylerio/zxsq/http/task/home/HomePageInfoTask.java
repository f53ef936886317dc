/*
 * Requests the home index for one site with site_id as its only parameter, and maps the JSON reply
 * onto HomePageInfo.
 */
package com.cylerio.zxsq.http.task.home;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.home.HomePageInfo;

public class HomePageInfoTask extends AbstractHttpTask<HomePageInfo> {
    public HomePageInfoTask(Context context, String site_id) {
        super(context);
        mRequestParams.add("site_id", site_id);
    }

    @Override
    public HomePageInfo parse(String data) {
        return JSON.parseObject(data, HomePageInfo.class);
    }

    @Override
    public String getUrl() {
        // The path is the same as HomeAllInfoTask's, but it goes to NEW_BASE_URL instead of
        // LATEST_BASE_URL.
        return HttpClientApi.NEW_BASE_URL
                + "/common/Home/index.do";
    }

    @Override
    public int getMethod() {
       return 1;
    }

}
