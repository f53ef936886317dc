/*
 * Applies to withdraw an amount to a bank card. It sends the card details plus the amount to the
 * applyWithdraw endpoint and parses the reply as a String. The card fields use the same parameter
 * names as BindBankCardInfoTask, so the server gets matching keys from both tasks.
 */
package com.cylerio.zxsq.http.task.wallet.cash;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class SumbitWithdrawalsMoneyTask extends AbstractHttpTask<String> {

    /**
     * The second argument is the branch and the third is the city, the reverse of
     * BindBankCardInfoTask. amount is passed as text with no format check here.
     */
    public SumbitWithdrawalsMoneyTask(Context context, String bank_id,
            String bank_branch, String bank_city_name, String card_no,
            String account_name, String amount) {
        super(context);
        mRequestParams.put("bank_id", bank_id);
        mRequestParams.put("bank_city_name", bank_city_name);
        mRequestParams.put("bank_branch", bank_branch);
        mRequestParams.put("card_no", card_no);
        mRequestParams.put("account_name", account_name);
        mRequestParams.put("amount", amount);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/cash/applyWithdraw.do";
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
