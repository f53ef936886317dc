package com.cylerio.zxsq.http.task.solution;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.nsupervision.CheckReportItem;

/**
 * 功能：请求获取验收报告列表
 */
public class GetAcceptanceReportListTask extends AbstractHttpTask<CheckReportItem> {

    public GetAcceptanceReportListTask(Context context, String order_id) {
        super(context);
        mRequestParams.put("order_id", order_id);
    }

    @Override
    public CheckReportItem parse(String data) {
        return JSON.parseObject(data, CheckReportItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/foreman/index/getAcceptanceReportList.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
