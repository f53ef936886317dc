/*
 * Fetches the image list of one album for a given machine_id and maps the JSON reply onto
 * EffectImgList. The task is built from a Context rather than a tag.
 */
package com.cylerio.zxsq.http.task.hzone.effect;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.effect.EffectImgList;

public class EffectImgDetailTask extends AbstractHttpTask<EffectImgList> {
    public EffectImgDetailTask(Context context, String ablum_id,String machine_id) {
        super(context);
        // The argument spelled ablum_id is sent under the key album_id, so that spelling lives
        // only in the parameter name.
        mRequestParams.put("album_id", ablum_id);
        mRequestParams.put("machine_id", machine_id);
    }

    @Override
    public EffectImgList parse(String data) {
        return JSON.parseObject(data,EffectImgList.class);
    }

    @Override
    public String getUrl() {
        return HttpClientApi.CIRCLE_BASE_URL
                + "/index/diary/getCircleAppSketch.do";
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
