/*
 * Fetches the latest contract from getLatestContract under LATEST_BASE_URL, sending the caller's
 * version string, and parses the reply into a ProtocolFanBenItem. The version is whatever the
 * caller passes, not the app version that AddOrderTask reads from the application.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.ProtocolFanBenItem;

public class GetProtocolFanBenTask extends AbstractHttpTask<ProtocolFanBenItem> {
    public GetProtocolFanBenTask(Context context, String version) {
        super(context);
        mRequestParams.put("version", version);
    }

    @Override
    public ProtocolFanBenItem parse(String data) {
        return JSON.parseObject(data, ProtocolFanBenItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/book/getLatestContract.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
