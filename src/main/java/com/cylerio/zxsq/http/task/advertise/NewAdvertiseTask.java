/*
 * Asks the latest API base for the app's home-page pop-up window. The request sends site, app
 * version, app type and channel name, and the reply is parsed into NewAdvertise. Unlike the other
 * advertise tasks, it is built from a task tag instead of a Context, and it uses LATEST_BASE_URL
 * rather than NEW_BASE_URL.
 */
package com.cylerio.zxsq.http.task.advertise;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.advertise.NewAdvertise;

public class NewAdvertiseTask extends AbstractHttpTask<NewAdvertise> {

    public NewAdvertiseTask(String taskTag, String site_id,String version,String app_type,String channel_name) {
        // The tag goes to the superclass in place of a Context. The four values are then sent
        // exactly as given, without checks or defaults.
        super(taskTag);
        mRequestParams.add("site_id", site_id);
        mRequestParams.add("version", version);
        mRequestParams.add("app_type", app_type);
        mRequestParams.add("channel_name", channel_name);
    }

    @Override
    public int getMethod() {
        return POST;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL
                + "/common/Home/getAppIndexWindow.do";
    }

    @Override
    public NewAdvertise parse(String json) {
        return JSON.parseObject(json,NewAdvertise.class);
    }
}
