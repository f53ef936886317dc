/*
 * Fetches the current user from the get endpoint, adds no request parameters of its own, and
 * parses the reply into a User. UserInfoTask calls the same path with a mobile number but parses
 * into UserInfoDetail.
 */
package com.cylerio.zxsq.http.task.user;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.account.User;

public class RefreshInfoTask extends AbstractHttpTask<User> {

    public RefreshInfoTask(Context context) {
        super(context);
    }


    @Override
    public User parse(String data) {
        return JSON.parseObject(data, User.class);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/index/get.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


}
