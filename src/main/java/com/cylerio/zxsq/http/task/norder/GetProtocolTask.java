/*
 * Fetches the contract tied to one order by sending its order id to getcontract on the
 * OrderCenterNew path under LATEST_BASE_URL, and parses the reply into a Protocol. Unlike
 * GetProtocolFanBenTask, it is keyed by order rather than by version.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.order.Protocol;

public class GetProtocolTask extends AbstractHttpTask<Protocol> {
    public GetProtocolTask(Context context, String order_id) {
        super(context);
        mRequestParams.put("order_id", order_id);
    }

    @Override
    public Protocol parse(String data) {
        return JSON.parseObject(data, Protocol.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/getcontract.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
