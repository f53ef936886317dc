/*
 * Posts a user_id and an order_id to the getDecorateBudget endpoint under LATEST_BASE_URL and
 * decodes the JSON reply into a SolutionBudget with fastjson.
 */
package com.cylerio.zxsq.http.task.budget;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.budget.SolutionBudget;

/**
 * 方案预算Task
 */
public class SolutionBudgetTask extends AbstractHttpTask<SolutionBudget> {

    public SolutionBudgetTask(String taskTag, String user_id, String order_id) {
        super(taskTag);
        // Both ids are added in the constructor, so each instance carries one fixed user and order
        // pair for its single request.
        mRequestParams.add("user_id", user_id);
        mRequestParams.add("order_id", order_id);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/getDecorateBudget.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }

    @Override
    public SolutionBudget parse(String data) {
        return JSON.parseObject(data, SolutionBudget.class);
    }
}
