/*
 * Sends a praise for a diary entry with id, type and machine_id, and fastjson converts the reply
 * body to a String. Both constructors put the same three parameters and differ only in whether the
 * base task gets a Context or a tag.
 */
package com.cylerio.zxsq.http.task.hzone.effect;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class DiaryPraiseTask extends AbstractHttpTask<String> {
    public DiaryPraiseTask(Context context, String id, String type, String machine_id) {
        super(context);
        mRequestParams.put("id", id);
        mRequestParams.put("type", type);
        mRequestParams.put("machine_id", machine_id);
    }

    public DiaryPraiseTask(String tag, String id, String type, String machine_id) {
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
        // This path is the only difference from PraiseTask, which posts the same parameters to the
        // Card path instead of Diary.
        return HttpClientApi.CIRCLE_BASE_URL
                + "/index/Diary/praise.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
