/*
 * Fetches the complaint list from the dispute list endpoint under NEW_BASE_URL, sending no
 * parameters of its own, and parses the reply into a CustomerComplaintListInfo.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.CustomerComplaintListInfo;
import com.cylerio.zxsq.utils.LogUtil;

public class ComplaintsListTask extends AbstractHttpTask<CustomerComplaintListInfo> {

    public ComplaintsListTask(String taskTag) {
        super(taskTag);
    }

    @Override
    public CustomerComplaintListInfo parse(String data) {
        // Writes the whole raw reply through LogUtil.e with a 数据 ("data") prefix before parsing,
        // so the text is logged even if parsing then fails.
        LogUtil.e("数据"+data);
        return JSON.parseObject(data, CustomerComplaintListInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/user/dispute/disputeList.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
