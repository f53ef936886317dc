/*
 * Builds the request that creates an order clue from the booking form. The constructor copies the
 * caller's fields into mRequestParams and adds fixed client fields: a version string, terminal and
 * OS tags, and a channel and machine id from NewBuryUtil. Two inputs are optional and are left out
 * when they hold no value. getUrl targets initclue.do on NEW_BASE_URL, and parse returns the
 * response as a String.
 */
package com.cylerio.zxsq.http.task.norder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;

/**
 * 初始化订单线索
 *
 */
public class OrderInitclueTwoTask extends AbstractHttpTask<String> {

    /**
     * The argument order is long and every argument is a String, so a swapped argument still
     * compiles. For example, lat and lng are easy to transpose, so check the order at each call
     * site.
     */
    public OrderInitclueTwoTask(Context context, String site_id,
                                String mobile, String is_water_electricity,
                                String lat, String lng, String housing_name,
                                String measuring_time, String house_area, String source,
                                String name, String gender, String intention_foreman_id,
                                String address, String packageId, String is_possession,
                                String decorateType) {
        super(context);
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("is_water_electricity", is_water_electricity);
        mRequestParams.put("lat", lat);
        mRequestParams.put("lng", lng);
        // is_possession is sent only when it is non-empty and not "-1". A value of "-1" leaves the
        // key out of the request, while "0" or "1" is sent as given.
        if (!TextUtils.isEmpty(is_possession) && !"-1".equalsIgnoreCase(is_possession)) {
            mRequestParams.put("is_possession", is_possession);
        }
        mRequestParams.put("housing_name", housing_name);
        // measuring_time is optional, and an empty value leaves the key out entirely rather than
        // sending an empty string.
        if (!TextUtils.isEmpty(measuring_time)) {
            mRequestParams.put("measuring_time", measuring_time);
        }
        mRequestParams.put("house_area",house_area);
        mRequestParams.put("source", source);
        mRequestParams.put("name", name);
        mRequestParams.put("gender", gender);
        // The version is the application's versionName with "android-" in front of it, read from
        // the ZxsqApplication singleton when the task is built.
        mRequestParams.put("version", "android-" + ZxsqApplication.getInstance().getVersionName());
        mRequestParams.put("intention_foreman_id",intention_foreman_id);
        mRequestParams.put("address", address);
        // packageId is sent under the key "package", not under a key of its own name.
        mRequestParams.put("package", packageId);
        // These four fields do not depend on the caller's input. The terminal and OS tags are
        // fixed, and the channel and machine id come from NewBuryUtil.
        mRequestParams.put("bi_terminal", "hz_app");
        mRequestParams.put("bi_os", "android");
        mRequestParams.put("bi_channel", NewBuryUtil.getChannel());
        mRequestParams.put("machineid", NewBuryUtil.getMachineId());
        mRequestParams.put("decorate_type", decorateType);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/order/index/initclue.do";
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
