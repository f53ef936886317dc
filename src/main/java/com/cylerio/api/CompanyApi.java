package com.cylerio.api;

import com.alibaba.fastjson.TypeReference;
import com.cylerio.api.bean.base.BaseListResponse;
import com.cylerio.api.bean.base.BaseResponse;
import com.cylerio.api.bean.company.CompanyAlbum;
import com.cylerio.api.bean.company.CompanyCase;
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

    /**
     * L /company/Index/getCaseList.do (page, order_time): one page of design cases; order_time is
     * the cursor the previous page returned ("" for the first).
     */
    public ApiCall<BaseListResponse<CompanyCase>> getCaseList(int page, String orderTime) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("order_time", orderTime);
        return new ApiCall<BaseListResponse<CompanyCase>>(mQueue,
                HttpClientApi.LATEST_BASE_URL + "/company/Index/getCaseList.do", params,
                new TypeReference<BaseListResponse<CompanyCase>>() {
                }.getType());
    }

    /**
     * L /company/Index/getAlbum.do (company_id, type, category, page): one page of a company's
     * album.
     */
    public ApiCall<BaseResponse<CompanyAlbum>> getAlbum(int companyId, int type, int category, int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("company_id", String.valueOf(companyId));
        params.put("type", String.valueOf(type));
        params.put("category", String.valueOf(category));
        params.put("page", String.valueOf(page));
        return new ApiCall<BaseResponse<CompanyAlbum>>(mQueue,
                HttpClientApi.LATEST_BASE_URL + "/company/Index/getAlbum.do", params,
                new TypeReference<BaseResponse<CompanyAlbum>>() {
                }.getType());
    }
}
