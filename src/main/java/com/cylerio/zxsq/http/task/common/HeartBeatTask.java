/*
 * Uploads a prepared data string to a heartBeat.do endpoint, choosing between two push hosts by
 * the flag given at construction, and decodes the reply as a String.
 */
package com.cylerio.zxsq.http.task.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.lgmshare.http.netroid.RequestParams;

public class HeartBeatTask extends AbstractHttpTask<String> {

    private boolean mIsFirstUpload;

    public HeartBeatTask(Context context, String pushPointArray, boolean isFirstUpload) {
        super(context);
        mIsFirstUpload = isFirstUpload;
        mRequestParams = new RequestParams();
        mRequestParams.put("data", pushPointArray);
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

    @Override
    public String getUrl() {
        // For example, isFirstUpload true gives PUSH_URL_ONE + "/heartBeat.do", and false gives
        // PUSH_URL_TWO + "/heartBeat.do".
        return mIsFirstUpload ? HttpClientApi.PUSH_URL_ONE + "/heartBeat.do" : HttpClientApi.PUSH_URL_TWO + "/heartBeat.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
