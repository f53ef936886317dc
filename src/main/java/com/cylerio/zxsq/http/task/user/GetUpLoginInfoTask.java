/*
 * Starts an SMS login for a mobile number and parses the reply into an UpLoginInfo. The
 * constructor adds the number as the only request parameter and passes a task tag, not a Context,
 * to the base class.
 */
package com.cylerio.zxsq.http.task.user;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.user.UpLoginInfo;

public class GetUpLoginInfoTask extends AbstractHttpTask<UpLoginInfo> {

    public GetUpLoginInfoTask(String taskTag, String mobile) {
        super(taskTag);
        mRequestParams.add("mobile", mobile);

    }


    @Override
    public UpLoginInfo parse(String data) {
        return JSON.parseObject(data, UpLoginInfo.class);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/index/smsLogin.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


}
