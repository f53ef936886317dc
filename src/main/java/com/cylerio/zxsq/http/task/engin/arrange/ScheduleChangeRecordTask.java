/*
 * Fetches the delay list for an order and a user. order_id and user_id are posted to getDelayList
 * under the latest base URL, the full reply is logged, and then it is mapped onto
 * ScheduleChangeRecordInfo.
 */
package com.cylerio.zxsq.http.task.engin.arrange;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.arrange.ScheduleChangeRecordInfo;
import com.cylerio.zxsq.utils.LogUtil;

/**
 * 安排变更记录
 *
 */
public class ScheduleChangeRecordTask extends AbstractHttpTask<ScheduleChangeRecordInfo> {

    public ScheduleChangeRecordTask(Context context, String order_id, String user_id) {
        super(context);
        mRequestParams.add("order_id", order_id);
        mRequestParams.add("user_id", user_id);
    }

    @Override
    public int getMethod() {
        return POST;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/work/Delay/getDelayList.do";
    }

    @Override
    public ScheduleChangeRecordInfo parse(String data) {
        // Logging happens before parsing, so the raw body reaches the log even when fastjson then
        // throws on malformed JSON.
        LogUtil.d("JSON:"+data);
        return JSONObject.parseObject(data, ScheduleChangeRecordInfo.class);
    }
}
