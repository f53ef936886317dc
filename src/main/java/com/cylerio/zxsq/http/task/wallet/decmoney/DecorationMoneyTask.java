/*
 * Fetches decoration payment records from the order wallet endpoint on the NEW_BASE_URL host. It
 * sends a status string and maps the reply onto DecorationMoneyItem.
 */
package com.cylerio.zxsq.http.task.wallet.decmoney;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.decmoney.DecorationMoneyItem;

/**
 * 我的装修款相关接口
 */

public class DecorationMoneyTask extends AbstractHttpTask<DecorationMoneyItem> {

    public DecorationMoneyTask(Context mContext, String status) {
        super(mContext);

        // status is sent as given. Nothing here limits which values it may take, so the endpoint
        // decides what it accepts.
        mRequestParams.add("status",status);
    }

    @Override
    public DecorationMoneyItem parse(String response) {
        return JSON.parseObject(response,DecorationMoneyItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL+"/order/wallet/myDecorate.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
