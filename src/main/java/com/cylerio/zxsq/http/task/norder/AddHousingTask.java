/*
 * Registers a housing estate by sending the site id, latitude, longitude, estate name, address and
 * area id to the house add endpoint under LATEST_BASE_URL, and reads the reply as a String.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class AddHousingTask extends AbstractHttpTask<String> {

    public AddHousingTask(Context context, String site_id, String lat, String lng,
                          String housing_name, String address, String area_id) {
        super(context);

        // Each value is stored as the caller passed it, under the key the endpoint expects.
        // Coordinates go out as strings, and nothing here checks for null or empty values.
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("lat", lat);
        mRequestParams.put("lng", lng);
        mRequestParams.put("housing_name", housing_name);
        mRequestParams.put("address", address);
        mRequestParams.put("area_id", area_id);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/common/house/add.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }
}
