/*
 * Submits a bank card: the bank id, city, branch, card number and account holder name are stored
 * with put and sent to the submitBankInfo endpoint. The reply is parsed as a String.
 */
package com.cylerio.zxsq.http.task.wallet.cash;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class BindBankCardInfoTask extends AbstractHttpTask<String> {

    /**
     * Arguments come in the order bank_id, city, branch. SumbitWithdrawalsMoneyTask takes branch
     * before city, so callers building both tasks cannot reuse one argument order.
     */
    public BindBankCardInfoTask(Context context, String bank_id,
            String bank_city_name, String bank_branch, String card_no,
            String account_name) {
        super(context);
        mRequestParams.put("bank_id", bank_id);
        mRequestParams.put("bank_city_name", bank_city_name);
        mRequestParams.put("bank_branch", bank_branch);
        mRequestParams.put("card_no", card_no);
        mRequestParams.put("account_name", account_name);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/cash/submitBankInfo.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

}
