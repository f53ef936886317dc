/*
 * Adds a complaint (dispute) for an order at a given dispute node and site, naming the question
 * and optionally a reason id and a free-text reason, and maps the reply into a
 * ComplaintsQuestionInfo with fastjson. It is built from a task tag rather than a Context.
 */
package com.cylerio.zxsq.http.task.supervision;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.ComplaintsQuestionInfo;

/**
 * 功能：请求添加投诉信息
 */
public class ComplaintsAddTask extends AbstractHttpTask<ComplaintsQuestionInfo> {

    public ComplaintsAddTask(String taskTag,String order_id, String question_id,String dispute_node_id,
                             String site_id,String reason_id,String other_reason) {
        super(taskTag);
        mRequestParams.put("order_id", order_id);
        mRequestParams.put("question_id", question_id);
        mRequestParams.put("dispute_node_id", dispute_node_id);
        mRequestParams.put("site_id", site_id);

        // The two reason fields are optional, and each is added only when it is not empty. So
        // reason_id "" with other_reason "leak" sends just other_reason, while the four ids above
        // are always added as given.
        if (!TextUtils.isEmpty(reason_id)){
            mRequestParams.put("reason_id",reason_id);
        }
        if (!TextUtils.isEmpty(other_reason)){
            mRequestParams.put("other_reason",other_reason);
        }
    }

    @Override
    public ComplaintsQuestionInfo parse(String data) {
        return JSON.parseObject(data, ComplaintsQuestionInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/user/Dispute/add.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
