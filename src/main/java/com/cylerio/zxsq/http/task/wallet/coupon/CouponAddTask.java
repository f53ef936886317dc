/*
 * Sends one share order id to the share add endpoint on the NEW_BASE_URL host and reads the reply
 * back as a String through fastjson.
 */
package com.cylerio.zxsq.http.task.wallet.coupon;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 类的介绍：红包领取接口
 */
public class CouponAddTask extends AbstractHttpTask<String> {


    public CouponAddTask(Context mContext , String share_order_id) {
        super(mContext);

        // The id is added as given, under the key the endpoint reads, with no null or empty check
        // here.
        mRequestParams.add("share_order_id", share_order_id);

    }

    @Override
    public String parse(String response) {
        return JSON.parseObject(response, String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/Share/add.do";
    }
    @Override
    public int getMethod() {
        return 1;
    }
}
