package com.cylerio.zxsq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cylerio.zxsq.utils.OrderUtil;
import com.cylerio.zxsq.utils.PrefersUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a payment. NewOrderPayActivity.payWeiXin keeps the payment's keys in the
 * preferences before it asks WeChat; errCode 0 finishes through OrderUtil.paySuccessResult, -2 is
 * a cancel and anything else an error (OrderUtil.payFailureResult).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, null);
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        PrefersUtil prefers = PrefersUtil.getInstance();
        String maxPayMoney = prefers.getStrValue("max_pay_money");
        if (resp.errCode == 0) {
            String thisPayMoney = prefers.getStrValue("this_pay_money");
            Bundle bundle = new Bundle();
            bundle.putString("pay_stage", prefers.getStrValue("pay_stage"));
            bundle.putString("max_pay_money", maxPayMoney);
            bundle.putString("this_pay_money", thisPayMoney);
            bundle.putString("finance_id", prefers.getStrValue("finance_id"));
            bundle.putString("node_id", prefers.getStrValue("node_id"));
            bundle.putString("order_id", prefers.getStrValue("order_id"));
            bundle.putString("pay_amount", prefers.getStrValue("pay_amount"));
            bundle.putBoolean("quotation_after", prefers.getBooleanValue("quotation_after"));
            OrderUtil.paySuccessResult(this, bundle, maxPayMoney, thisPayMoney,
                    prefers.getBooleanValue("pay_from_budget"), prefers.getBooleanValue("is_deposit"), true);
        } else {
            OrderUtil.payFailureResult(this, maxPayMoney, prefers.getStrValue("pay_stage"), false,
                    resp.errCode == -2 ? OrderUtil.PAYFAILURERESULT_CANCEL_TYPE : OrderUtil.PAYFAILURERESULT_ERROR_TYPE);
        }
        finish();
    }
}
