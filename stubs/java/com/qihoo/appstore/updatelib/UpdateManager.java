// Stand-in for the Qihoo 360 update lib's UpdateManager, which no registry serves: a check always
// finds no newer version.
package com.qihoo.appstore.updatelib;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UpdateManager {

    public interface CheckUpdateListener {
        void onResult(boolean status, Bundle data);
    }

    /** Answers on the main looper: checked, with "UpdateInfo" an AppInfo that is no new version. */
    public static void checkUpdate(Context context, final CheckUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putParcelable("UpdateInfo", new AppInfo());
                listener.onResult(true, data);
            }
        });
    }

    /** There is no update to fetch. */
    public static void doUpdate(Context context, AppInfo appInfo) {
    }
}
