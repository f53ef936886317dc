// Stand-in for WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi), which no registry serves:
// there is no WeChat, so a payment request gets no answer (a test may shadow answer to pay it).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    public static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                answer(context, req);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /**
     * WeChat's answer to a request: none. WeChat answers by starting the app's
     * <package>.wxapi.WXPayEntryActivity with EXTRA_ERR_CODE, which handleIntent hands on as a PayResp.
     */
    static void answer(Context context, BaseReq req) {
    }
}
