/*
 * Requests a short link for a URL. The constructor adds the URL as the url parameter, getUrl
 * targets getSmsUrl.do, and parse returns the response body unchanged without any JSON mapping.
 */
package com.cylerio.zxsq.http.task.share;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * <p/>
 * 短链接
 */
public class ShortUrlTask extends AbstractHttpTask<String> {
    public ShortUrlTask(Context context, String url) {
        super(context);
        mRequestParams.add("url", url);
    }

    @Override
    public String parse(String data) {
        return data;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/Activity/getSmsUrl.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
