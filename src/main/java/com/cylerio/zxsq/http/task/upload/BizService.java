package com.cylerio.zxsq.http.task.upload;

import android.content.Context;

import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.sign.uploadSign;
import com.tencent.upload.UploadManager;

/**
 * Hands photo uploads to Tencent's upload manager, signed with the sign the server gave.
 */
public class BizService implements UploadSignTask.OnGetSignListener {

    public static final String APPID = "zxsq";
    public static final String USERID = "zxsq";
    public static final String SECRETID = "zxsq";
    public static final String BUCKET = "zxsq";

    private static BizService sInstance;
    private String mSign;
    private UploadManager mUploadManager;

    public static BizService getInstance() {
        if (sInstance == null) {
            sInstance = new BizService();
        }
        return sInstance;
    }

    public void updateSign(String appId, String userId, String secretId, String bucket, String sign) {
        mSign = sign;
    }

    public void init(Context context) {
        if (mUploadManager == null) {
            mUploadManager = new UploadManager(context, APPID);
        }
    }

    /** Asks the server for a new upload sign; onSign stores it as "upload_sign" and uses it. */
    public void requestSign(Context context) {
        final UploadSignTask task = new UploadSignTask(context, BUCKET, "", "");
        task.mListener = this;
        task.setCallBack(new AbstractHttpResponseHandler<uploadSign>() {
            @Override
            public void onSuccess(uploadSign result) {
                task.mListener.onSign(result.getSign());
            }
        });
        task.send();
    }

    @Override
    public void onSign(String fileToken) {
        mSign = fileToken;
        PreferenceConfig.setUploadSign("upload_sign", fileToken);
    }

    public UploadManager getUploadManager() {
        return mUploadManager;
    }
}
