/*
 * Requests the construction-site case list for one foreman from getForemanCaseList.do and maps the
 * reply to a NewConstructsItem.
 */
package com.cylerio.zxsq.http.task.foreman;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.NewConstructsItem;

/**
 * @Description: 最新所有工长的工地
 */
public class ForemanAllConstructSiteTask extends AbstractHttpTask<NewConstructsItem> {

    public ForemanAllConstructSiteTask(String taskTag, String foreman_id) {
        super(taskTag);
        // When TextUtils.isEmpty reports foreman_id as empty, the literal 12108 is sent instead.
        // Either way the request carries exactly one foreman_id value.
        if(TextUtils.isEmpty(foreman_id)){
            mRequestParams.add("foreman_id", "12108");
        }else {
            mRequestParams.add("foreman_id", foreman_id);
        }

    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL
                + "/search/SearchForeman/getForemanCaseList.do";
    }

    @Override
    public int getMethod() {
        // Returns the literal 1 rather than the POST constant that some sibling tasks use. The
        // base class decides what this code means.
        return 1;
    }

    @Override
    public NewConstructsItem parse(String json) {
        return JSON.parseObject(json, NewConstructsItem.class);
    }
}
