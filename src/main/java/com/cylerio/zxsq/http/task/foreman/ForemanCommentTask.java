/*
 * Requests the comments on a foreman's cases from getForemanCaseComment.do and parses them into a
 * ForemanCommentItem. Two constructors share the endpoint: one sends only foreman_id, and the
 * other also sends page and num.
 */
package com.cylerio.zxsq.http.task.foreman;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ForemanCommentItem;

/**
 * 工长点评接口
 */
public class ForemanCommentTask extends AbstractHttpTask<ForemanCommentItem> {

    /**
     * Leaves page and num out of the request entirely rather than sending defaults for them.
     */
    public ForemanCommentTask(Context context,String foreman_id) {
        super(context);
        mRequestParams.add("foreman_id", foreman_id);
    }

    public ForemanCommentTask(Context context,String foreman_id,String page,String num) {
        super(context);
        // All three values are passed through as strings without validation, so callers must
        // format page and num themselves.
        mRequestParams.add("foreman_id", foreman_id);
        mRequestParams.add("page", page);
        mRequestParams.add("num", num);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/search/SearchForeman/getForemanCaseComment.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public ForemanCommentItem parse(String json) {
        ForemanCommentItem response = JSON.parseObject(json, ForemanCommentItem.class);
        return response;
    }

}
