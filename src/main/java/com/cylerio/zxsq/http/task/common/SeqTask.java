/*
 * Requests a sequence value from getseq.do on PUSH_URL_ONE for a given appid and machineid, and
 * hands back the raw response body.
 */
package com.cylerio.zxsq.http.task.common;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;

public class SeqTask extends AbstractHttpTask<String> {

    public SeqTask(Context context, long appid, String machineid) {
        super(context);
        // The long appid goes in through put, while the machineid string uses add.
        mRequestParams.put("appid", appid);
        mRequestParams.add("machineid", machineid);
    }

    @Override
    public String parse(String data) {
        return data;
    }

    @Override
    public String getUrl() {
        return HttpClientApi.PUSH_URL_ONE + "/getseq.do";
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
