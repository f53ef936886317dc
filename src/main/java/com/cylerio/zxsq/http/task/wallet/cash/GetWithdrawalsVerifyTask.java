/*
 * Asks for a withdrawal verification code to be sent to a mobile number through the cash sendCode
 * endpoint and returns the raw reply as is. CheckMsgWithsdrawalsTask sends a mobile number and
 * code to the matching verifyCode endpoint.
 */
package com.cylerio.zxsq.http.task.wallet.cash;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class GetWithdrawalsVerifyTask extends AbstractHttpTask<String> {

    public GetWithdrawalsVerifyTask(Context context, String mobile) {
        super(context);
        mRequestParams.add("mobile", mobile);
    }


    @Override
    public String parse(String data) {
        return data;
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/cash/sendCode.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


}
