/*
 * Logs in with a mobile number and the verification code sent to it, and parses the reply into a
 * User. The constructor puts both values into the request parameters, and the base task reads
 * getUrl, getMethod and parse.
 */
package com.cylerio.zxsq.http.task.user;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.account.User;

public class LoginTask extends AbstractHttpTask<User> {

    public LoginTask(String taskTag, String mobile, String code) {
        super(taskTag);
        mRequestParams.add("mobile", mobile);
        mRequestParams.add("code", code);
    }


    @Override
    public User parse(String data) {
        return JSON.parseObject(data, User.class);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/index/login.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


}
