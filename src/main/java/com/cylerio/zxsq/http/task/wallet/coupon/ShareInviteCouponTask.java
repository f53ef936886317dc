/*
 * Fetches invite activity content from the LATEST_BASE_URL host with no parameters and returns it
 * as a String parsed through fastjson.
 */
package com.cylerio.zxsq.http.task.wallet.coupon;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 类的介绍：获取邀请好友活动h5内容接口
 */
public class ShareInviteCouponTask extends AbstractHttpTask<String> {

    public ShareInviteCouponTask(Context mContext) {
        super(mContext);

    }

    @Override
    public String parse(String response) {
        return JSONObject.parseObject(response,String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/Activity/getCouponInfo.do";
    }

    @Override
    public int getMethod() {
        // Returns 0, while every other task in this coupon package returns 1.
        return 0;
    }
}
