/*
 * Fetches the complaint nodes from the Dispute getNode endpoint and maps the reply into a
 * ComplaintsNodeItem with fastjson.
 */
package com.cylerio.zxsq.http.task.supervision;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsNodeItem;

/**
 * 功能：请求 投诉问节点数据
 */
public class ComplaintsNodeTask extends AbstractHttpTask<ComplaintsNodeItem> {

    public ComplaintsNodeTask(String taskTag) {
        // No request parameters are put here; only the task tag is passed on to the base class.
        super(taskTag);
    }

    @Override
    public ComplaintsNodeItem parse(String data) {
        return JSON.parseObject(data, ComplaintsNodeItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/user/Dispute/getNode.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
