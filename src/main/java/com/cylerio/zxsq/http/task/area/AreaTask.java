/*
 * Requests the whole area list from the getAll endpoint under NEW_BASE_URL, sending no parameters,
 * and turns the JSON body into a ProvinceCityAreaItems with fastjson.
 */
package com.cylerio.zxsq.http.task.area;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.area.ProvinceCityAreaItems;

public class AreaTask extends AbstractHttpTask<ProvinceCityAreaItems> {


    public AreaTask(Context context) {
        super(context);
    }

    @Override
    public ProvinceCityAreaItems parse(String data) {
        // The JSON field names must match ProvinceCityAreaItems properties for fastjson to fill
        // them in.
        return JSON.parseObject(data, ProvinceCityAreaItems.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/common/BaseArea/getAll.do";
    }

    @Override
    public int getMethod() {
        return 0;
    }

}
