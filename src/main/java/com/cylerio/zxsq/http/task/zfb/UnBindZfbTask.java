/*
 * Unbinds the Alipay account by calling the unbind endpoint on the NEW_BASE_URL host with no
 * parameters. The reply is read back as a String through fastjson.
 */
package com.cylerio.zxsq.http.task.zfb;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 类的介绍：解除绑定支付宝接口
 */
public class UnBindZfbTask extends AbstractHttpTask<String> {

    /**
     * Unlike BindZfbTask, this takes no account id, so which binding is removed is decided outside
     * this class.
     */
    public UnBindZfbTask(Context mContext) {
        super(mContext);
    }

    @Override
    public String parse(String response) {
        return JSON.parseObject(response, String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/index/unbindAlipay.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
