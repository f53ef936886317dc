/*
 * Fetches the amount payable for an order. The order id goes in as order_id, and the response is
 * parsed into a QuotationPayInfo, the same type the order-submit task returns.
 */
package com.cylerio.zxsq.http.task.quotation;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.quotation.QuotationPayInfo;

/**
 * <p/>
 * 获取应付金额
 */
public class QuotationPayTask extends AbstractHttpTask<QuotationPayInfo> {

    public QuotationPayTask(String taskTag,String order_id) {
        super(taskTag);
        mRequestParams.add("order_id", order_id);
    }
    @Override
    public QuotationPayInfo parse(String data) {
        return JSON.parseObject(data, QuotationPayInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/getFinanceAmount.do";
    }

    /**
     * This is the only quotation task here that returns GET; the others return POST.
     */
    @Override
    public int getMethod() {
        return GET;
    }
}
