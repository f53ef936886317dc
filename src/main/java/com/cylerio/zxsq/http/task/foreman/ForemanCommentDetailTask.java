/*
 * Fetches the evaluation for one order, keyed by order_no, and parses it into an
 * OwnersEvaluationItem. Unlike most of the foreman tasks, it is built from a Context and targets
 * NEW_BASE_URL rather than LATEST_BASE_URL.
 */
package com.cylerio.zxsq.http.task.foreman;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.solution.OwnersEvaluationItem;

/**
 * 评论
 */
public class ForemanCommentDetailTask extends AbstractHttpTask<OwnersEvaluationItem> {
    public ForemanCommentDetailTask(Context context, String order_no) {
        super(context);
        // order_no is the only parameter, and it is added with no empty check.
        mRequestParams.add("order_no", order_no);
    }

    @Override
    public OwnersEvaluationItem parse(String json) {
        OwnersEvaluationItem response = JSON.parseObject(json, OwnersEvaluationItem.class);
        return response;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL
                + "/common/evaluate/stageIndex_new.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
