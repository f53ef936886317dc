/*
 * Builds the home-page request for one site. The constructor fills the shared request parameters.
 * The base task then uses getUrl, getMethod and parse to send the request and map the JSON reply
 * onto HomeAllInfo.
 */
package com.cylerio.zxsq.http.task.home;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.home.HomeAllInfo;

public class HomeAllInfoTask extends AbstractHttpTask<HomeAllInfo> {
    public HomeAllInfoTask(String taskTag, String site_id) {
        super(taskTag);
        // The app's version name is read once, when the task is built, and sent with every request
        // from this task.
        String version = ZxsqApplication.getInstance().getVersionName();
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("version", version);
        // app_type and terminal are sent as fixed integers, 1 and 2, whatever site is asked for.
        mRequestParams.put("app_type", 1);
        mRequestParams.put("terminal", 2);
    }

    @Override
    public HomeAllInfo parse(String data) {
        return JSON.parseObject(data, HomeAllInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL
                + "/common/Home/index.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }

}
