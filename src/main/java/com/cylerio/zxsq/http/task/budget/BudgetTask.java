/*
 * Posts one order_id to the getQuotedPrice endpoint under LATEST_BASE_URL and maps the JSON reply
 * onto a Budget with fastjson. The constructor is the only place the parameter is set.
 */
package com.cylerio.zxsq.http.task.budget;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.budget.Budget;

public class BudgetTask extends AbstractHttpTask<Budget> {

    public BudgetTask(String taskTag, String order_id) {
        super(taskTag);
        mRequestParams.add("order_id", order_id);
    }

    @Override
    public Budget parse(String data) {
        return JSON.parseObject(data, Budget.class);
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
