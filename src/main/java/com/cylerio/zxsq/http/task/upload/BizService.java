package com.cylerio.zxsq.http.task.upload;

import android.content.Context;

import com.tencent.upload.UploadManager;

/**
 * Hands photo uploads to Tencent's upload manager, signed with the sign the server gave.
 */
public class BizService {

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

    public UploadManager getUploadManager() {
        return mUploadManager;
    }
}
