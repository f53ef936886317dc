/*
 * Fetches coupons for one order id from the LATEST_BASE_URL host and maps the reply onto
 * CouponItem. GetCouponListTask uses NEW_BASE_URL for its list instead.
 */
package com.cylerio.zxsq.http.task.wallet.coupon;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.coupon.CouponItem;

/**
 * 类的介绍：支付时获取到的优惠券列表接口
 */
public class PayGetCouponListTask extends AbstractHttpTask<CouponItem> {


    public PayGetCouponListTask(String tag , String order_id) {
        super(tag);

        // Uses put where the sibling tasks use add. The order_id key must match the name the
        // endpoint reads.
        mRequestParams.put("order_id",order_id);

    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/index/getCoupon.do";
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
