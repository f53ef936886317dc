/*
 * Posts a mobile number to the user get endpoint and parses the reply into a UserInfoDetail.
 * RefreshInfoTask reads the same path without the mobile parameter and parses into User, so a
 * change to that endpoint's reply affects both.
 */
package com.cylerio.zxsq.http.task.user;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.user.UserInfoDetail;

public class UserInfoTask extends AbstractHttpTask<UserInfoDetail> {

    public UserInfoTask(String taskTag, String mobile) {
        super(taskTag);
        mRequestParams.add("mobile", mobile);
    }


    @Override
    public int getMethod() {
        return POST;
    }


    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/index/get.do";
    }


    @Override
    public UserInfoDetail parse(String data) {
        return JSONObject.parseObject(data, UserInfoDetail.class);
    }


}
