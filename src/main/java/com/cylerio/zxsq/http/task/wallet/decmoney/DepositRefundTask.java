/*
 * Requests a deposit refund for one order_finance_id from the pay endpoint on the NEW_BASE_URL
 * host.
 */
package com.cylerio.zxsq.http.task.wallet.decmoney;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * 义务监理费退款
 */
public class DepositRefundTask extends AbstractHttpTask<String>{

    public DepositRefundTask(Context mContext, String order_finance_id) {
        super(mContext);
        mRequestParams.add("order_finance_id",order_finance_id);
    }

    @Override
    public String parse(String response) {
        // Returns the body unchanged, without JSON parsing, unlike the sibling tasks. Callers get
        // the raw text and must read any status from it themselves.
        return response;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/order/pay/depositRefund.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
