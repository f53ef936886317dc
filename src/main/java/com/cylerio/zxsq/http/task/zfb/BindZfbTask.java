/*
 * Binds an Alipay account by sending its user id and user name to the NEW_BASE_URL host. The reply
 * is read back as a String through fastjson.
 */
package com.cylerio.zxsq.http.task.zfb;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 类的介绍：绑定支付宝接口
 */
public class BindZfbTask extends AbstractHttpTask<String> {

    public BindZfbTask(Context mContext , String alipay_user_id , String alipay_user_name) {
        super(mContext);

        // Both values are added as given, with no checks here, and the keys must match what the
        // endpoint reads.
        mRequestParams.add("alipay_user_id",alipay_user_id);
        mRequestParams.add("alipay_user_name",alipay_user_name);

    }

    @Override
    public String parse(String response) {
        return JSON.parseObject(response, String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/index/bindAlipay.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
