/*
 * Fetches an order's address details. The constructor adds the order id as order_id, getUrl points
 * at getOrderAddrDetail.do on HttpClientApi.LATEST_BASE_URL, and parse turns the response body
 * into a QuotationAddrInfo with fastjson.
 */
package com.cylerio.zxsq.http.task.quotation;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.quotation.QuotationAddrInfo;

/**
 * <p/>
 * 订单地址详情
 */
public class QuotationConfirmationOrderTask extends AbstractHttpTask<QuotationAddrInfo> {

    public QuotationConfirmationOrderTask(String taskTag, String orderId) {
        super(taskTag);
        // Uses add, not put as the paper-contract and share-link tasks do.
        mRequestParams.add("order_id", orderId);
    }
    @Override
    public QuotationAddrInfo parse(String data) {
        return JSON.parseObject(data, QuotationAddrInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/getOrderAddrDetail.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
