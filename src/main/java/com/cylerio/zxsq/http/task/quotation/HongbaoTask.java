/*
 * Asks the server for share links for a user and a site. The constructor stores user_id, site_id
 * and urlkey as request parameters, and parse maps the response body onto a HonbaoInfo with
 * fastjson.
 */
package com.cylerio.zxsq.http.task.quotation;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.quotation.HonbaoInfo;

/**
 * <p/>
 * 获取分享链接
 */
public class HongbaoTask extends AbstractHttpTask<HonbaoInfo> {
    public HongbaoTask(String taskTag,String userid,String site_id,String urlkey) {
        super(taskTag);
        // The constructor argument userid is sent under the key user_id.
        mRequestParams.put("user_id", userid);
        mRequestParams.put("site_id", site_id);
        mRequestParams.put("urlkey", urlkey);
    }

    @Override
    public HonbaoInfo parse(String data) {
        return JSON.parseObject(data, HonbaoInfo.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/common/Common/getUrls.do";
    }

    @Override
    public int getMethod() {
        return POST;
    }
}
