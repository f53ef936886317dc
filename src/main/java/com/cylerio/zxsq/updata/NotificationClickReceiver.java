/*
 * Handles taps on the finished-download notification. For the notification_clicked action with an
 * apkName extra, it calls ApkDownLoad.install, which checks the file again; other actions are
 * ignored.
 */
package com.cylerio.zxsq.updata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylerio.zxsq.utils.LogUtil;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("NotificationClickReceiverNotificationClickReceiver");
        if (intent.getAction().equalsIgnoreCase("notification_clicked") && intent.getStringExtra("apkName") != null) {
            ApkDownLoad.install(context, intent.getStringExtra("apkName"));
        }
    }
}
