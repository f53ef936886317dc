/*
 * Reports a completed share to the server. The constructor sends the caller's mobile number
 * together with the fixed key "androidshare", and parse hands back the response body unchanged.
 */
package com.cylerio.zxsq.http.task.share;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * <p/>
 * 分享成功后执行
 */
public class ShareSuccessTask extends AbstractHttpTask<String> {
    public ShareSuccessTask(Context context, String mobile) {
        super(context);
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("key", "androidshare");

    }

    @Override
    public String parse(String data) {
        return data;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/Activity/recommend.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
