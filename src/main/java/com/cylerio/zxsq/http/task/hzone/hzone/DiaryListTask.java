/*
 * Loads one page of the diary list for the current city and maps the JSON reply onto DiaryItem.
 */
package com.cylerio.zxsq.http.task.hzone.hzone;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.hzone.DiaryItem;
import com.cylerio.zxsq.utils.LocationUtil;

public class DiaryListTask extends AbstractHttpTask<DiaryItem> {

    public DiaryListTask(String tag, String page) {
        super(tag);
        // LocationUtil supplies site_id when the task is built, so a task built before the city
        // changes still sends the old site.
        String site_id = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
        mRequestParams.put("page", page);
        mRequestParams.put("site_id", site_id);
    }

    @Override
    public DiaryItem parse(String data) {
        return JSON.parseObject(data, DiaryItem.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.CIRCLE_BASE_URL
                + "/index/Diary/getIndexDiaryList.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }

}
