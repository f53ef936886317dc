package com.cylerio.zxsq.utils;

public class CodeUtil {

    private static CodeUtil mInstance;

    public static CodeUtil getInstance() {
        if (mInstance == null) {
            mInstance = new CodeUtil();
        }
        return mInstance;
    }

    /**
     * Masks a card number for display, keeping its last four digits: "6222020200112233" gives
     * "**** **** **** 2233". Null or empty gives "".
     */
    public String converCardNo(String cardNo) {
        if (cardNo == null || cardNo.trim().length() == 0) {
            return "";
        }
        String no = cardNo.replace(" ", "");
        if (no.length() <= 4) {
            return no;
        }
        return "**** **** **** " + no.substring(no.length() - 4);
    }
}
