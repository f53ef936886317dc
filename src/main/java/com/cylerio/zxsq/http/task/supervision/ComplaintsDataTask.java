/*
 * Fetches the complaint details for one order at one dispute node from the Dispute endpoint on
 * NEW_BASE_URL, and maps the reply into a ComplaintsResult with fastjson. Like the other complaint
 * tasks it takes a task tag, not a Context, and it adds both ids as given.
 */
package com.cylerio.zxsq.http.task.supervision;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsResult;

/**
 * 功能：请求投诉数据
 */
public class ComplaintsDataTask  extends AbstractHttpTask<ComplaintsResult> {

    public ComplaintsDataTask(String taskTag,String order_id,String dispute_node_id) {
        super(taskTag);
        mRequestParams.put("order_id", order_id);
        mRequestParams.put("dispute_node_id", dispute_node_id);
    }

    @Override
    public ComplaintsResult parse(String data) {
        return JSON.parseObject(data, ComplaintsResult.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/user/Dispute/disputeInfo.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
