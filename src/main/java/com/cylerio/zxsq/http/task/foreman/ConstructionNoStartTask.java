/*
 * Builds a POST request for one page of sites that have not yet started work, scoped by site_id,
 * and turns the reply into a ConstructionNoStart through fastjson. The constructor fills
 * mRequestParams, and the base task sends them to the URL from getUrl with the method code from
 * getMethod.
 */
package com.cylerio.zxsq.http.task.foreman;

import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.foreman.ConstructionNoStart;

/**
 * 还未开工
 */
public class ConstructionNoStartTask extends AbstractHttpTask<ConstructionNoStart> {


    public ConstructionNoStartTask(String mTag,String site_id,String pageno,String pagesize) {
        super(mTag);

        // site_id, pageno and pagesize are added as given. There is no empty check or default, so
        // callers must supply the paging values.
        mRequestParams.add("site_id",site_id);
        mRequestParams.add("pageno",pageno);
        mRequestParams.add("pagesize",pagesize);
    }

    @Override
    public int getMethod() {
        return POST;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/showcase/ShowCase/getPreOpenList.do";
    }

    @Override
    public ConstructionNoStart parse(String json) {

        return JSONObject.parseObject(json,ConstructionNoStart.class);
    }
}
