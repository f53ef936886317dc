/*
 * Asks the evaluate endpoint on NEW_BASE_URL for the owner's evaluation of one order, keyed by its
 * order number, and maps the JSON reply into an OwnersEvaluationItem with fastjson.
 */
package com.cylerio.zxsq.http.task.solution;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.solution.OwnersEvaluationItem;

/**
 * 功能：请求获取业主评价
 */
public class OwnersEvaluationTask extends AbstractHttpTask<OwnersEvaluationItem>{

    public OwnersEvaluationTask(Context context, String order_no) {
        super(context);
        // The order number is the only parameter added here.
        mRequestParams.put("order_no", order_no);
    }

    @Override
    public OwnersEvaluationItem parse(String data) {
        return JSON.parseObject(data, OwnersEvaluationItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/common/evaluate/stageIndex_new.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
