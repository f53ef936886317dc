/*
 * Requests the acceptance report for one phase, identified by a node id and a stage id, from the
 * foreman endpoint on NEW_BASE_URL, and maps the JSON reply into an AcceptanceReportItem with
 * fastjson. The constructor only stores the two ids for the base task to send.
 */
package com.cylerio.zxsq.http.task.solution;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.solution.AcceptanceReportItem;

/**
 * 功能：请求获取获取验房报告
 */
public class GetAcceptanceReportTask extends AbstractHttpTask<AcceptanceReportItem>{

    public GetAcceptanceReportTask(Context context, String node_id, String stage_id) {
        super(context);
        mRequestParams.put("node_id", node_id);
        mRequestParams.put("stage_id", stage_id);
    }

    @Override
    public AcceptanceReportItem parse(String data) {
        return JSON.parseObject(data, AcceptanceReportItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/foreman/index/getAcceptanceReportPhaseDetail.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
