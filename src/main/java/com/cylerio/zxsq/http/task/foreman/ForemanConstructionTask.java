/*
 * Loads one page of sites under construction from getList.do by POST, filtered by site, foreman id
 * list, housing name, address and position, and parses the result as a NearbyConsList. It shares
 * its endpoint with ForemanAllConstructionLivingTask but sends a wider parameter set and parses
 * into a different type.
 */
package com.cylerio.zxsq.http.task.foreman;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.nearby.NearbyConsList;

/**
 * 工长列表 正在施工的全部工地
 */
public class ForemanConstructionTask extends AbstractHttpTask<NearbyConsList> {


    public ForemanConstructionTask(Context context,String site_id,String foreman_id_list,String housing_name,
                                   String housing_address,String lng,String lat,String pageno,String pagesize) {
        super(context);

        mRequestParams.add("site_id",site_id);
        // foreman_id_list is a single string. Any joining of several ids has to happen in the
        // caller before the value reaches this constructor.
        mRequestParams.add("foreman_id_list",foreman_id_list);
        mRequestParams.add("housing_name",housing_name);
        mRequestParams.add("housing_address",housing_address);
        mRequestParams.add("lng",lng);
        mRequestParams.add("lat",lat);
        mRequestParams.add("pageno",pageno);
        mRequestParams.add("pagesize",pagesize);
    }

    @Override
    public int getMethod() {
        return POST;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/showcase/ShowCase/getList.do";
    }

    @Override
    public NearbyConsList parse(String json) {
        NearbyConsList response = JSON.parseObject(json, NearbyConsList.class);
        return response;
    }
}
