/*
 * Describes the HTTP request that checks a site and coordinates against its service area. The
 * constructor fills the request parameters, and the base task uses getUrl, getMethod and parse to
 * send it and turn the response text into a fastjson object.
 */
package com.cylerio.zxsq.rebuild.common.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class VerificationServiceAdressTask extends AbstractHttpTask<JSONObject> {

    public VerificationServiceAdressTask(String taskTag, String siteId, String latitude,
                                         String longitude, String cityPosition,
                                         String housingAddress) {
        super(taskTag);
        mRequestParams.add("site_id", siteId);
        mRequestParams.add("lat", latitude);
        mRequestParams.add("lng", longitude);
        // cityPosition is sent under housing_address and housingAddress under housing_name.
        mRequestParams.add("housing_address", cityPosition);
        mRequestParams.add("housing_name", housingAddress);
    }

    @Override
    public JSONObject parse(String data) {
        return JSON.parseObject(data);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/OrderCenter/checkSiteServiceOrder.do";
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
