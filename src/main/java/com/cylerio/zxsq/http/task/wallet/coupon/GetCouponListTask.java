/*
 * Fetches the coupon list from the NEW_BASE_URL host and maps the reply onto one CouponItem, the
 * same bean PayGetCouponListTask uses.
 */
package com.cylerio.zxsq.http.task.wallet.coupon;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.coupon.CouponItem;

/**
 * 类的介绍：优惠券列表接口
 */
public class GetCouponListTask extends AbstractHttpTask<CouponItem> {

    /**
     * Adds no parameters of its own, so anything else in the request comes from the super
     * constructor.
     */
    public GetCouponListTask(Context context) {
        super(context);

    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/coupon/get.do";
    }
    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public CouponItem parse(String response) {
        return JSON.parseObject(response,CouponItem.class);
    }
}
