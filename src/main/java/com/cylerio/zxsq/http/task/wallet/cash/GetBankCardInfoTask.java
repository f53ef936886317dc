/*
 * Reads the stored bank card from the getBankInfo endpoint and parses the reply into a
 * BankCardInfo. The constructor adds no request parameters and only passes the Context on.
 */
package com.cylerio.zxsq.http.task.wallet.cash;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;

public class GetBankCardInfoTask extends AbstractHttpTask<BankCardInfo> {

    public GetBankCardInfoTask(Context context) {
        super(context);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/cash/getBankInfo.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


    @Override
    public BankCardInfo parse(String data) {
        return JSON.parseObject(data, BankCardInfo.class);
    }

}
