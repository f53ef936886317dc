package com.cylerio.zxsq.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.cylerio.common.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives JPush's broadcasts. A notification about an order is remembered under its order id so
 * that clearNotifaction can remove it once the order has been dealt with. Also plays the app's
 * short sounds.
 */
public class JpushReceiver extends BroadcastReceiver {

    /** JPush's broadcast for a notification it has shown, and that broadcast's extras. */
    private static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Notification ids by order id. */
    private static final Map<String, Integer> sOrderNotifications = new HashMap<String, Integer>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (!ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()) || bundle == null) {
            return;
        }
        String extra = bundle.getString(EXTRA_EXTRA);
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            String orderId = new JSONObject(extra).optString("order_id");
            if (!TextUtils.isEmpty(orderId)) {
                sOrderNotifications.put(orderId, bundle.getInt(EXTRA_NOTIFICATION_ID));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Removes the notification shown for the order orderId, if any. */
    public static void clearNotifaction(Context context, String orderId) {
        Integer notificationId = sOrderNotifications.remove(orderId);
        if (notificationId != null) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
        }
    }

    /** Plays the sound named name (a raw resource); nothing when the app has no such sound. */
    public static void playVideo(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (resId == 0) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }
}
