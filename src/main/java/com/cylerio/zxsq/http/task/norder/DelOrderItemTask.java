/*
 * Sends one order id to the delView endpoint of OrderCenter under LATEST_BASE_URL and reads the
 * reply as a String. The constructor takes a task tag, not a Context.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class DelOrderItemTask extends AbstractHttpTask<String> {
    public DelOrderItemTask(String taskTag, String orderId) {
        super(taskTag);
        mRequestParams.put("order_id", orderId);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenter/delView.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }
}
