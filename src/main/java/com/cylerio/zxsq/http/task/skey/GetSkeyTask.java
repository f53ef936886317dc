/*
 * Requests an authorization skey and parses the response into a Skey with fastjson. It sends no
 * parameters and calls a fixed absolute address instead of one of the HttpClientApi base URLs.
 */
package com.cylerio.zxsq.http.task.skey;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.bean.skey.Skey;

/**
 * <p/>
 * 获取授权 skey
 */
public class GetSkeyTask extends AbstractHttpTask<Skey> {
    public GetSkeyTask(Context context) {
        super(context);
    }

    @Override
    public Skey parse(String data) {
        return JSON.parseObject(data, Skey.class);
    }

    @Override
    public String getUrl() {
        return "http://report.example/getAuthKey";
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
