/*
 * Fetches the service telephone value from the getServiceTel endpoint under NEW_BASE_URL with no
 * request parameters, and decodes the reply as a String with fastjson.
 */
package com.cylerio.zxsq.http.task.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class ServiceTelTask extends AbstractHttpTask<String> {

    public ServiceTelTask(Context context) {
        super(context);
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/common/index/getServiceTel.do";
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
