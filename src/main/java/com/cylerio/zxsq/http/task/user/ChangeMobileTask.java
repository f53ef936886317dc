/*
 * Sends a mobile number change to the user service. The old and new numbers, a verification code
 * and a cate value all become request parameters in the constructor, and the reply is parsed back
 * as a String.
 */
package com.cylerio.zxsq.http.task.user;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class ChangeMobileTask extends AbstractHttpTask<String> {

    public ChangeMobileTask(Context context, String new_mobile,
            String old_mobile, String code, String cate) {
        super(context);
        mRequestParams.add("new_mobile", new_mobile);
        mRequestParams.add("old_mobile", old_mobile);
        mRequestParams.add("code", code);
        mRequestParams.add("cate", cate);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/index/chengeMobile.do";
    }


    @Override
    public int getMethod() {
        return POST;
    }


    /**
     * fastjson turns the whole reply into a String rather than a bean, so callers must read any
     * fields themselves.
     */
    @Override
    public String parse(String data) {
        return JSONObject.parseObject(data, String.class);
    }

}
