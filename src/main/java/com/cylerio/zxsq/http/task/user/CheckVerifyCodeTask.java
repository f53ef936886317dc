/*
 * Checks a verification code for a mobile number by posting cate, mobile and code to the
 * checkMobile endpoint. fastjson parses the reply into a plain String, so callers get no typed
 * fields.
 */
package com.cylerio.zxsq.http.task.user;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class CheckVerifyCodeTask extends AbstractHttpTask<String> {

    /**
     * All three values are added without any check in this class.
     */
    public CheckVerifyCodeTask(Context context, String cate, String mobile,
            String code) {
        super(context);
        mRequestParams.add("cate", cate);
        mRequestParams.add("mobile", mobile);
        mRequestParams.add("code", code);
    }


    @Override
    public int getMethod() {
        return POST;
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/index/checkMobile.do";
    }


    @Override
    public String parse(String data) {
        return JSONObject.parseObject(data, String.class);
    }

}
