/*
 * Validates an id, a mobile number and a code at the validate endpoint and parses the reply into a
 * User. Unlike most tasks here, it stores its parameters with put rather than add.
 */
package com.cylerio.zxsq.http.task.user;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.account.User;

public class UpLoginTask extends AbstractHttpTask<User> {

    public UpLoginTask(String taskTag, String id, String mobile, String code) {
        super(taskTag);
        mRequestParams.put("id", id);
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("code", code);
    }


    @Override
    public int getMethod() {
        return POST;
    }


    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/index/validate.do";
    }


    @Override
    public User parse(String data) {
        return JSONObject.parseObject(data, User.class);
    }


}
