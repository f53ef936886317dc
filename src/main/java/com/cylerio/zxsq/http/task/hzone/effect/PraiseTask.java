/*
 * Sends a praise for a card with id, type and machine_id, and fastjson converts the reply to a
 * String. Both constructors fill identical parameters and differ only in the Context or tag handed
 * to the base task.
 */
package com.cylerio.zxsq.http.task.hzone.effect;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class PraiseTask extends AbstractHttpTask<String> {
    public PraiseTask(Context context, String id, String type, String machine_id) {
        super(context);
        mRequestParams.put("id", id);
        mRequestParams.put("type", type);
        mRequestParams.put("machine_id", machine_id);
    }

    public PraiseTask(String tag, String id, String type, String machine_id) {
        super(tag);
        mRequestParams.put("id", id);
        mRequestParams.put("type", type);
        mRequestParams.put("machine_id", machine_id);
    }

    @Override
    public String parse(String data) {
        return JSON.parseObject(data,String.class);
    }

    @Override
    public String getUrl() {
        // This is the same endpoint InvitaitonAddPriaseTask uses, but that task returns the raw
        // body instead of converting it.
        return HttpClientApi.CIRCLE_BASE_URL
                + "/index/Card/praise.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
