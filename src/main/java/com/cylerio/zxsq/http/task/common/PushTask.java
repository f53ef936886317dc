/*
 * Sends a prepared data string to PUSH_URL_ONE when isFirstUpload is true and to PUSH_URL_TWO
 * otherwise, and decodes the reply as a String. Push2Task does the same against the third and
 * fourth hosts.
 */
package com.cylerio.zxsq.http.task.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class PushTask extends AbstractHttpTask<String> {

    private boolean mIsFirstUpload;
    private String mUrl;

    public PushTask(Context context, String pushArray, boolean isFirstUpload) {
        super(context);
        mIsFirstUpload = isFirstUpload;
        mRequestParams.put("data", pushArray);
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

    @Override
    public String getUrl() {
        // The bare host address is used with no path appended, unlike HeartBeatTask.
        return mIsFirstUpload ? HttpClientApi.PUSH_URL_ONE : HttpClientApi.PUSH_URL_TWO;
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
