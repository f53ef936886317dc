/*
 * Sends a prepared data string to one of two push hosts, PUSH_URL_THREE when the flag is true and
 * PUSH_URL_FOUR otherwise, and decodes the reply as a String.
 */
package com.cylerio.zxsq.http.task.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class Push2Task extends AbstractHttpTask<String> {

    private boolean mIsFirstUpload;
    private String mUrl;

    public Push2Task(Context context, String pushArray, boolean isFirstUpload) {
        super(context);
        mIsFirstUpload = isFirstUpload;
        // Unlike HeartBeatTask, this puts into the params object created by the base rather than a
        // new one.
        mRequestParams.put("data", pushArray);
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

    @Override
    public String getUrl() {
        return mIsFirstUpload ? HttpClientApi.PUSH_URL_THREE : HttpClientApi.PUSH_URL_FOUR;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
