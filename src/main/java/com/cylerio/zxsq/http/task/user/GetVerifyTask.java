/*
 * Asks the server to send a verification code to a mobile number for a given cate. parse returns
 * the raw reply string untouched, so callers see exactly what the server sent.
 */
package com.cylerio.zxsq.http.task.user;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class GetVerifyTask extends AbstractHttpTask<String> {

    public GetVerifyTask(String taskTag, String cate, String mobile) {
        super(taskTag);
        mRequestParams.add("cate", cate);
        mRequestParams.add("mobile", mobile);
    }


    @Override
    public String parse(String data) {
        return data;
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/index/sendcode.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


}
