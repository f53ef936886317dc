/*
 * Requests an upload signature for a file in a bucket and parses the reply into an uploadSign. The
 * bucket and filename become request parameters in the constructor, while fileId is only kept on
 * the task. The base task reads getUrl, getMethod and parse.
 */
package com.cylerio.zxsq.http.task.upload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.sign.uploadSign;

public class UploadSignTask extends AbstractHttpTask<uploadSign> {

    public OnGetSignListener mListener;
    /**
     * Kept on the task only and never added to the request parameters.
     */
    public String fileId;


    public UploadSignTask(Context context, String bucket, String filename, String fileId) {
        super(context);
        this.fileId = fileId;
        mRequestParams.add("bucket", bucket);
        mRequestParams.add("filename", filename);
    }


    @Override
    public uploadSign parse(String data) {
        return JSON.parseObject(data, uploadSign.class);
    }


    @Override
    public String getUrl() {
        return HttpClientApi.NEW_BASE_URL
                + "/common/tencentyun/generatesign.do";
    }


    @Override
    public int getMethod() {
        return 1;
    }


    /**
     * Callback that takes a file token string; nothing in this class calls it.
     */
    public interface OnGetSignListener {

        void onSign(String fileToken);

    }


}
