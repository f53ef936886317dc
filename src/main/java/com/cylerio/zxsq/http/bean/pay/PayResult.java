package com.cylerio.zxsq.http.bean.pay;

/**
 * Alipay's answer to a payment, read from its text form
 * resultStatus={9000};memo={...};result={...}. resultStatus 9000 is paid, 6001 cancelled by the
 * user, 4000 failed; the memo part is not kept. A part missing from the text stays null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /** The text between the braces of key={...}. */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        return part.substring(prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
