/*
 * Builds a request that sends a package value, a house area and a site id to the evaluate endpoint
 * under LATEST_BASE_URL, and reads the reply text back as a String through fastjson. The
 * parameters and URL are the same as those built by GetEvaluateTask.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class AddHouseTask extends AbstractHttpTask<String> {

    public AddHouseTask(Context context, String house_area, String packageType,
                        String site_id) {

        super(context);
        mRequestParams.put("package", packageType);
        mRequestParams.put("house_area", house_area);
        mRequestParams.put("site_id", site_id);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/order/book/evaluate.do";
    }

    @Override
    public int getMethod() {
        // Request method code for this task; most tasks in this package return the literal 1 here.
        return 1;
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }

}
