// Stand-in for MobTools' UIHandler (com.mob.tools.utils, part of ShareSDK), which no registry
// serves: hands a message to a callback on the main looper.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendMessage(msg);
    }
}
