/*
 * Posts a feedback entry made of contact, message, imgs and iphone_type to the addFeedback
 * endpoint under LATEST_BASE_URL, and returns the reply as a String.
 */
package com.cylerio.zxsq.http.task.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class FeedbackTask extends AbstractHttpTask<String> {

    public FeedbackTask(Context context, String contact, String message, String imgs, String iphone_type) {
        super(context);
        mRequestParams.add("contact", contact);
        mRequestParams.add("message", message);
        mRequestParams.add("imgs", imgs);
        mRequestParams.add("iphone_type", iphone_type);
    }

    @Override
    public String parse(String data) {
        // fastjson decodes the body as a String value, rather than handing it back raw as
        // SendSmsAndJpushask does.
        return JSON.parseObject(data, String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/Index/addFeedback.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
