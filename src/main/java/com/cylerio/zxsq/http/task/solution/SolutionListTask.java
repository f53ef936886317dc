/*
 * Requests a page of decoration cases near a position, either for a site or for one housing id,
 * and maps the reply into a SolutionItem with fastjson. The constructor picks one of three
 * parameter sets, and the URL is the getCasesByHousingId address in every case.
 */
package com.cylerio.zxsq.http.task.solution;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.solution.SolutionItem;

/**
 * 功能：请求获取工程案例数据
 */
public class SolutionListTask extends AbstractHttpTask<SolutionItem> {

    public SolutionListTask(Context context, boolean all, String latitude, String longitude, String page, String pageper, String site_id, String housing_id) {
        super(context);
        //参数示例 ?housing_id=1&pageper=10&page=1&lng=104.066662&lat=30.585097&
        //参数示例 ?pageper=10&lng=104.066662&lat=30.585097&page=1&site_id=1
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            mRequestParams.put("lat", "30.585097");
            mRequestParams.put("lng", "104.066662");
            mRequestParams.put("page", "1");
            mRequestParams.put("pageper", "10");
            mRequestParams.put("site_id", "1");
        } else {
            // The all flag chooses between site_id and housing_id, and the two are never sent
            // together. For example, all=false with housing_id "1", page "1" and pageper "10"
            // yields the first sample query above.
            if (all) {
                mRequestParams.put("lat", latitude);
                mRequestParams.put("lng", longitude);
                mRequestParams.put("page", page);
                mRequestParams.put("pageper", pageper);
                mRequestParams.put("site_id", site_id);
            } else {
                mRequestParams.put("lat", latitude);
                mRequestParams.put("lng", longitude);
                mRequestParams.put("page", page);
                mRequestParams.put("pageper", pageper);
                mRequestParams.put("housing_id", housing_id);
            }
        }
    }

    @Override
    public SolutionItem parse(String data) {
        return JSON.parseObject(data, SolutionItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL +"/foreman/decorationCaseNew/getCasesByHousingId.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
