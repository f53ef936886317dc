package com.cylerio.api;

import com.alibaba.fastjson.TypeReference;
import com.cylerio.api.bean.base.BaseResponse;
import com.cylerio.api.bean.company.CompanyListResult;
import com.cylerio.zxsq.http.HttpClientApi;
import com.lgmshare.http.netroid.RequestQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Decoration company calls.
 */
public class CompanyApi {

    private final RequestQueue mQueue;

    CompanyApi(RequestQueue queue) {
        mQueue = queue;
    }

    /**
     * L /company/Index/getCompanyList.do (lng, lat): the company nearest the point.
     */
    public ApiCall<BaseResponse<CompanyListResult.CompanyListBean>> getCompanyList(String lng, String lat) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("lng", lng);
        params.put("lat", lat);
        return new ApiCall<BaseResponse<CompanyListResult.CompanyListBean>>(mQueue,
                HttpClientApi.LATEST_BASE_URL + "/company/Index/getCompanyList.do", params,
                new TypeReference<BaseResponse<CompanyListResult.CompanyListBean>>() {
                }.getType());
    }
}
