/*
 * Posts an order_id to the turnDownQuote endpoint under LATEST_BASE_URL and reads the reply as an
 * OfferReject. It is built the same way as BudgetTask and differs only in endpoint and result
 * type.
 */
package com.cylerio.zxsq.http.task.budget;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.OfferReject;

public class RejectBudgetTask extends AbstractHttpTask<OfferReject> {

    public RejectBudgetTask(String taskTag, String order_id) {
        super(taskTag);
        mRequestParams.add("order_id", order_id);
    }

    @Override
    public OfferReject parse(String data) {
        return JSON.parseObject(data, OfferReject.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/turnDownQuote.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
