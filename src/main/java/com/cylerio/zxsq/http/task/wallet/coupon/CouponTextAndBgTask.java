/*
 * Requests activity page data for one site from the LATEST_BASE_URL host and maps the reply onto
 * CouponTextAndBgInfo. It is built from a String tag rather than a Context.
 */
package com.cylerio.zxsq.http.task.wallet.coupon;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.coupon.CouponTextAndBgInfo;

/**
 * 类的介绍：获取活动页数据接口
 */
public class CouponTextAndBgTask extends AbstractHttpTask<CouponTextAndBgInfo> {



    public CouponTextAndBgTask(String tag, String site_id) {
        super(tag);

        // site_id is the only parameter this class adds to the inherited set.
        mRequestParams.add("site_id" , site_id);
    }

    @Override
    public CouponTextAndBgInfo parse(String response) {
        return JSON.parseObject(response, CouponTextAndBgInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/wallet/Index/getUserInvite.do";

    }

    @Override
    public int getMethod() {
        return 1;
    }
}
