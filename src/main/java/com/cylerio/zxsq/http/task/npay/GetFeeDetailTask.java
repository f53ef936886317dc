/*
 * Fetches the fee breakdown for one payment stage of an order. It sends order_id, order_pay_stage
 * and order_finance_id to feeDetail.do on LATEST_BASE_URL, and parse maps the response into a
 * FeeDetail bean.
 */
package com.cylerio.zxsq.http.task.npay;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.pay.FeeDetail;

/**
 * 支付缴费明细
 */
public class GetFeeDetailTask extends AbstractHttpTask<FeeDetail> {

    /**
     * All three values are put without any check, so the caller supplies the full identity of the
     * stage.
     */
    public GetFeeDetailTask(String taskTag, String order_id, String order_pay_stage,
                            String order_finance_id) {
        super(taskTag);
        mRequestParams.put("order_id", order_id);
        mRequestParams.put("order_pay_stage", order_pay_stage);
        mRequestParams.put("order_finance_id", order_finance_id);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/pay/Wallet/feeDetail.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public FeeDetail parse(String data) {
        return JSON.parseObject(data, FeeDetail.class);
    }


}
