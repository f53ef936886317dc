/*
 * Queries the getUserOrderList endpoint under LATEST_BASE_URL and parses the reply into a
 * NewOrderItem. Both constructors share that URL: one sends a site id and an order id, the other
 * sends only a site id.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.order.NewOrderItem;

public class GetOrderListAndDetailTask extends AbstractHttpTask<NewOrderItem> {
    public GetOrderListAndDetailTask(String taskTag,
                                     String site_id, String order_id) {
        super(taskTag);
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("order_id", order_id);
    }

    /**
     * In this form the order_id key is left out of the request entirely, rather than sent with an
     * empty value.
     */
    public GetOrderListAndDetailTask(String taskTag, String site_id) {
        super(taskTag);
        mRequestParams.put("site_id", site_id);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/getUserOrderList.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public NewOrderItem parse(String data) {
        return JSON.parseObject(data, NewOrderItem.class);
    }
}
