/*
 * Fetches activity information for a key and parses it into a ShareNum with fastjson. Both
 * constructors put the same key parameter. They differ only in whether the base task is built from
 * a Context or from a task tag.
 */
package com.cylerio.zxsq.http.task.share;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.share.ShareNum;

/**
 * <p/>
 * 获取活动信息
 */
public class GetShareNumTask extends AbstractHttpTask<ShareNum> {
    public GetShareNumTask(Context context, String key) {
        super(context);
        mRequestParams.put("key", key);
    }

    public GetShareNumTask(String taskTag, String key) {
        super(taskTag);
        mRequestParams.put("key", key);
    }

    @Override
    public ShareNum parse(String data) {
        return JSON.parseObject(data, ShareNum.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/user/Activity/getActivityInfo.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
