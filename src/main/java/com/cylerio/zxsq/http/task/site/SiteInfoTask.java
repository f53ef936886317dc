/*
 * Fetches site information and parses it into a SiteInfoItem with fastjson. The Context-only
 * constructor sends no site_id at all, while the other constructor puts the given id.
 */
package com.cylerio.zxsq.http.task.site;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.site.SiteInfoItem;

public class SiteInfoTask extends AbstractHttpTask<SiteInfoItem> {
    public SiteInfoTask(Context context) {
        super(context);
    }

    public SiteInfoTask(Context context, String site_id) {
        super(context);
        mRequestParams.put("site_id", site_id);
    }

    @Override
    public SiteInfoItem parse(String data) {
        return JSON.parseObject(data, SiteInfoItem.class);
    }

    /**
     * Built on HttpClientApi.NEW_BASE_URL, not the LATEST_BASE_URL that the other tasks use.
     */
    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL + "/common/index/getsite.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
