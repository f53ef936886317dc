/*
 * Fetches the quoted price for an order. The constructor adds order_id, getUrl targets
 * getQuotedPrice.do on HttpClientApi.LATEST_BASE_URL, getMethod picks POST, and parse maps the
 * body onto a QuotationInfo with fastjson.
 */
package com.cylerio.zxsq.http.task.quotation;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.quotation.QuotationInfo;

/**
 * <p/>
 * 获取报价
 */
public class QuotationTask extends AbstractHttpTask<QuotationInfo> {

    public QuotationTask(String taskTag, String orderId) {
        super(taskTag);
        mRequestParams.add("order_id", orderId);
    }
    @Override
    public QuotationInfo parse(String data) {
        return JSON.parseObject(data, QuotationInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/getQuotedPrice.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
