/*
 * Edits the user profile, sending only the fields the caller supplied, and returns the reply
 * parsed as a String.
 */
package com.cylerio.zxsq.http.task.user;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class ModifyUserInfoTask extends AbstractHttpTask<String> {

    public ModifyUserInfoTask(Context context, String gender, String avatar,
            String nick_name, String area_id) {
        super(context);
        // Each field is added only when TextUtils.isEmpty is false for it, so a partial edit
        // leaves out the other fields. For example, gender "1" with the other three empty sends
        // just gender. If all four are empty, this constructor adds no parameters at all.
        if (!TextUtils.isEmpty(gender)) {
            mRequestParams.add("gender", gender);
        }
        if (!TextUtils.isEmpty(avatar)) {
            mRequestParams.add("avatar", avatar);
        }
        if (!TextUtils.isEmpty(nick_name)) {
            mRequestParams.add("nick_name", nick_name);
        }
        if (!TextUtils.isEmpty(area_id)) {
            mRequestParams.add("area_id", area_id);
        }

    }


    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/index/edit.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


}
