// Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry serves: no payment is
// made; it answers as if the user cancelled, unless a test has set paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Set by tests only: true makes pay answer success (9000) instead of cancelled (6001). */
    public static boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** Answers at once, in Alipay's form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo) {
        if (paid) {
            return "resultStatus={9000};memo={处理成功};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
