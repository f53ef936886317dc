/*
 * Fetches order configuration for a site by sending its site id to the getconfig endpoint under
 * NEW_BASE_URL, and parses the reply into an OderConfig. The result type is named exactly as the
 * bean class spells it.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.OderConfig;

public class GetOrderConfigTask extends AbstractHttpTask<OderConfig> {

    public GetOrderConfigTask(Context context,String siteId) {
        super(context);
        mRequestParams.put("site_id", siteId);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/common/index/getconfig.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public OderConfig parse(String data) {
        return JSON.parseObject(data, OderConfig.class);
    }
}
