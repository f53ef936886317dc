// Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry serves: no payment is
// made; it answers as if the user cancelled (a test may shadow pay to answer paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once, in Alipay's form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
