package com.cylerio.zxsq.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Sends the app's in-process broadcasts (LocalBroadcastManager), which the screens register for.
 */
public class BroadCastManager {

    public static void sendBroadCast(Context context, String action) {
        sendBroadCast(context, action, null);
    }

    /** The bundle, when given, becomes the Intent's extras. */
    public static void sendBroadCast(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
