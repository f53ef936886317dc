/*
 * Places an order. The constructor copies fifteen caller values into the request parameters and
 * adds five more taken from the app and the device. The task is sent to the add-order endpoint
 * under NEW_BASE_URL, and the reply is parsed into an AddOrderResultInfo.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.norder.AddOrderResultInfo;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;

public class AddOrderTask extends AbstractHttpTask<AddOrderResultInfo> {

    public AddOrderTask(Context context, String site_id, String lat, String lng,
                        String housing_name, String measuring_time, String house_area,
                        String source, String is_water_electricity, String packageId,
                        String name, String gender, String is_possession, String intention_foreman_id,
                        String address, String decorateType) {
        super(context);
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("lat", lat);
        mRequestParams.put("lng", lng);
        mRequestParams.put("housing_name", housing_name);
        mRequestParams.put("house_area", house_area);
        mRequestParams.put("measuring_time", measuring_time);
        mRequestParams.put("source", source);
        mRequestParams.put("is_water_electricity", is_water_electricity);
        // The caller's packageId goes out under the key package, the same key that AddHouseTask
        // and IsBoughtTask use.
        mRequestParams.put("package", packageId);
        mRequestParams.put("name", name);
        mRequestParams.put("gender", gender);
        mRequestParams.put("is_possession", is_possession);
        mRequestParams.put("intention_foreman_id", intention_foreman_id);
        mRequestParams.put("address", address);
        // These five entries are filled here, not by the caller. They are the app's version name
        // from the application singleton, the fixed labels hz_app and android, and the channel and
        // machine id read from NewBuryUtil when the task is built. ZxsqApplication.getInstance()
        // must be non-null at this point.
        mRequestParams.put("version", ZxsqApplication.getInstance().getVersionName());
        mRequestParams.put("bi_terminal", "hz_app");
        mRequestParams.put("bi_os", "android");
        mRequestParams.put("bi_channel", NewBuryUtil.getChannel());
        mRequestParams.put("machineId", NewBuryUtil.getMachineId());
        // decorateType is sent under the key decorate_type.
        mRequestParams.put("decorate_type", decorateType);
    }

    @Override
    public String getUrl() {
        // Unlike the house tasks, this one targets NEW_BASE_URL rather than LATEST_BASE_URL.
        return HttpClientApi.NEW_BASE_URL + "/order/index/addorder.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public AddOrderResultInfo parse(String data) {
        return JSON.parseObject(data, AddOrderResultInfo.class);
    }
}
