/*
 * Verifies the code sent for a withdrawal by sending the mobile number and code to the cash
 * verifyCode endpoint. parse returns the raw reply unchanged, as GetWithdrawalsVerifyTask does for
 * the code request.
 */
package com.cylerio.zxsq.http.task.wallet.cash;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class CheckMsgWithsdrawalsTask extends AbstractHttpTask<String> {

    public CheckMsgWithsdrawalsTask(Context context, String mobile, String code) {
        super(context);
        mRequestParams.add("mobile", mobile);
        mRequestParams.add("code", code);
    }


    @Override
    public String parse(String data) {
        return data;
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/cash/verifyCode.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


}
