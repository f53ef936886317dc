/*
 * Loads the list of banks from the getBankList endpoint and adds no parameters of its own. The
 * whole reply is parsed into a single Bank object rather than a Java list.
 */
package com.cylerio.zxsq.http.task.wallet.cash;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.wallet.bank.Bank;

public class GetBankListTask extends AbstractHttpTask<Bank> {

    public GetBankListTask(Context context) {
        super(context);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/cash/getBankList.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


    @Override
    public Bank parse(String data) {
        return JSON.parseObject(data, Bank.class);
    }

}
