// Stand-in for Baidu's update SDK BDAutoUpdateSDK, which no registry serves: there is never an
// update.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDAutoUpdateSDK {

    /** Answers on the main looper with no update and nothing downloaded. */
    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(null, null);
            }
        });
    }

    /** There is no update to download. */
    public static void cpUpdateDownload(Context context, AppUpdateInfo info,
                                        CPUpdateDownloadCallback callback) {
    }

    /** There is no update to install. */
    public static void cpUpdateInstall(Context context, String apkPath) {
    }
}
