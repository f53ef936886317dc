/*
 * Asks the home-window endpoint on the LATEST_BASE_URL host for the splash screen data, sending
 * the site id, app version, app type and channel name, and parses the reply into a SplashInfo with
 * fastjson.
 */
package com.cylerio.zxsq.http.task.splash;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.splash.SplashInfo;

public class LoadSplashScreenBackgroundTask extends AbstractHttpTask<SplashInfo> {

    public LoadSplashScreenBackgroundTask(Context context, String site_id, String version, String app_type, String channel_name) {
        super(context);
        mRequestParams.add("site_id", site_id);
        mRequestParams.add("version", version);
        mRequestParams.add("app_type", app_type);
        mRequestParams.add("channel_name", channel_name);
    }

    @Override
    public SplashInfo parse(String data) {
        return JSON.parseObject(data, SplashInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/common/Home/getAppIndexWindow.do";
    }

    @Override
    public int getMethod() {
        // Where most of the other tasks return the literal code 1, this one uses the named POST
        // constant.
        return POST;
    }
}
