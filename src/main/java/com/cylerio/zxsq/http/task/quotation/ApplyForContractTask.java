/*
 * Sends a request for a paper contract on an order. The constructor puts the order id and the
 * receiver's name, contact, area and address as request parameters. The overrides give the base
 * task its endpoint on HttpClientApi.LATEST_BASE_URL, the POST method and a response parser.
 */
package com.cylerio.zxsq.http.task.quotation;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

/**
 * <p/>
 * 纸质合同申请
 */
public class ApplyForContractTask extends AbstractHttpTask<String> {
    public ApplyForContractTask(String taskTag,String order_id,String contract_receiver, String contract_contact,String contract_area,String contract_address) {
        super(taskTag);
        mRequestParams.put("order_id", order_id);
        mRequestParams.put("contract_receiver", contract_receiver);
        mRequestParams.put("contract_contact", contract_contact);
        mRequestParams.put("contract_area", contract_area);
        mRequestParams.put("contract_address", contract_address);
    }

    /**
     * The body goes through fastjson into a String instead of being returned as is, which is what
     * the share tasks do.
     */
    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/applyPaperContract.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
