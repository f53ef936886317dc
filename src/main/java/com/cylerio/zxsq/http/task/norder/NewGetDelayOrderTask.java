/*
 * Fetches delay information for one build stage. The constructor sets stage_id, getUrl targets
 * getDelayInfo.do on NEW_BASE_URL, and parse maps the response into a NewDeylayChangeOrder bean.
 */
package com.cylerio.zxsq.http.task.norder;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.NewDeylayChangeOrder;

public class NewGetDelayOrderTask extends AbstractHttpTask<NewDeylayChangeOrder> {
    public NewGetDelayOrderTask(String taskTag, String stage_id) {
        super(taskTag);
        // The stage id is the only request parameter, so two calls with the same stage id send the
        // same request.
        mRequestParams.put("stage_id", stage_id);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/order/Build/getDelayInfo.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public NewDeylayChangeOrder parse(String data) {
        return JSON.parseObject(data, NewDeylayChangeOrder.class);
    }

}
