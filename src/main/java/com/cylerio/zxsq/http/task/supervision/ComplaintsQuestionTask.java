/*
 * Fetches the complaint questions for one category id from the Dispute getCategory endpoint, and
 * maps the reply into ComplaintsQuestionItems with fastjson. The category id is the only
 * parameter, and the method code 1 matches the other complaint tasks.
 */
package com.cylerio.zxsq.http.task.supervision;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsQuestionItems;

/**
 * 功能：请求 投诉问题数据
 */
public class ComplaintsQuestionTask extends AbstractHttpTask<ComplaintsQuestionItems> {

    public ComplaintsQuestionTask(String taskTag,String category_id) {
        super(taskTag);
        mRequestParams.put("category_id", category_id);

    }

    @Override
    public ComplaintsQuestionItems parse(String data) {
        return JSON.parseObject(data, ComplaintsQuestionItems.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/user/Dispute/getCategory.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
