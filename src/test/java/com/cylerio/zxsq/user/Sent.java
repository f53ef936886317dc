package com.cylerio.zxsq.user;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.push.PushService2;
import com.cylerio.zxsq.push.db2.Push2;

/** What the app sent: the click events it reported. */
final class Sent {

    private Sent() {
    }

    /** Whether a click event of className and methodName is queued or was uploaded. */
    static boolean event(String className, String methodName) {
        String cls = "\"className\":\"" + className + "\"";
        String method = "\"methodName\":\"" + methodName + "\"";
        for (Push2 push : PushService2.getPushService().loadAllPush2()) {
            if (push.getData().contains(cls) && push.getData().contains(method)) {
                return true;
            }
        }
        for (String line : Backend.server().requests()) {
            if (!line.startsWith("POST /gatherapp.do")) {
                continue;
            }
            for (String one : line.split("\\},\\{")) {
                if (one.contains(cls) && one.contains(method)) {
                    return true;
                }
            }
        }
        return false;
    }
}
