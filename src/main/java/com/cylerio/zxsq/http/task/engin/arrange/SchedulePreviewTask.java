/*
 * Posts order_id and type to getScheduleOrder and maps the reply onto SchedulePreviewInfo.
 * EnginArrangeTask calls the same endpoint with the same two parameters but parses the reply into
 * AllEnginArrange, so a change to that endpoint's reply affects both beans.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.arrange.SchedulePreviewInfo;

/**
 * 工程介入阶段拟定安排(施工前预览安排)
 *
 */
public class SchedulePreviewTask extends AbstractHttpTask<SchedulePreviewInfo> {

    public SchedulePreviewTask(Context context, String order_id, String type) {
        super(context);

        mRequestParams.add("order_id", order_id);
        mRequestParams.add("type", type);
    }

    @Override
    public int getMethod() {
        return POST;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/work/ScheduleOrder/getScheduleOrder.do";
    }

    @Override
    public SchedulePreviewInfo parse(String data) {
        return JSONObject.parseObject(data,SchedulePreviewInfo.class);
    }
}
