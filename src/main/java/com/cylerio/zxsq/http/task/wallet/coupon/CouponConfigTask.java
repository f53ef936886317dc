/*
 * Fetches coupon configuration from the NEW_BASE_URL host with no request parameters and maps the
 * JSON body onto a CouponConfigItem.
 */
package com.cylerio.zxsq.http.task.wallet.coupon;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.coupon.CouponConfigItem;

/**
 * Function:   现金券配置接口
 */

public class CouponConfigTask extends AbstractHttpTask<CouponConfigItem> {

    public CouponConfigTask(Context context) {
        super(context);
    }
    @Override
    public CouponConfigItem parse(String response) {
        // fastjson fills CouponConfigItem from JSON fields with matching names and by default
        // skips fields the bean does not declare.
        return JSON.parseObject(response,CouponConfigItem.class);
    }
    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/coupon/getConfig.do";
    }
    @Override
    public int getMethod() {
        return 1;
    }
}
