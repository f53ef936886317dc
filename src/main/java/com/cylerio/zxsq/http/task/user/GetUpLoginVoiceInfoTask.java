/*
 * Sends a mobile number to the initCallclue endpoint together with site, address, housing, area,
 * coordinates, source, name, gender and clue id. It parses the reply into an UpLoginInfo, the same
 * bean GetUpLoginInfoTask returns. Each constructor argument becomes a request parameter under its
 * own name.
 */
package com.cylerio.zxsq.http.task.user;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.user.UpLoginInfo;

public class GetUpLoginVoiceInfoTask extends AbstractHttpTask<UpLoginInfo> {

    /**
     * Takes eleven strings in a fixed order. lat and lng arrive as text, so the caller decides
     * their number format. No argument is checked or skipped here, unlike in ModifyUserInfoTask.
     */
    public GetUpLoginVoiceInfoTask(String taskTag, String mobile,
            String site_id, String address, String housing_name,
            String house_area, String lat, String lng, String source,
            String name, String gender, String clue_id) {
        super(taskTag);
        mRequestParams.add("mobile", mobile);
        mRequestParams.add("site_id", site_id);
        mRequestParams.add("address", address);
        mRequestParams.add("housing_name", housing_name);
        mRequestParams.add("house_area", house_area);
        mRequestParams.add("lat", lat);
        mRequestParams.add("lng", lng);
        mRequestParams.add("source", source);
        mRequestParams.add("name", name);
        mRequestParams.add("gender", gender);
        mRequestParams.add("clue_id", clue_id);

    }


    @Override
    public UpLoginInfo parse(String data) {
        return JSON.parseObject(data, UpLoginInfo.class);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/order/index/initCallclue.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


}
