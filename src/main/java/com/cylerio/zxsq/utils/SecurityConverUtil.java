/*
 * Converts text to numbers, returning the caller's default when the text is empty or fails to
 * parse, and subtracts floats through their decimal string forms.
 */
package com.cylerio.zxsq.utils;

import com.cylerio.common.utils.TextUtils;

import java.math.BigDecimal;

public class SecurityConverUtil {
    /**
     * Parses through BigDecimal, so exponent forms such as "1.5e3" are accepted; any exception,
     * not only a format error, falls back to defValue.
     */
    public static float convertTofloat(String text, float defValue) {
        float value = defValue;
        if (!TextUtils.isEmpty(text)) {
            try {
                BigDecimal bd = new BigDecimal(String.valueOf(text));
                value = bd.floatValue();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Only NumberFormatException is caught here; BigDecimal rejects "NaN" and "Infinity", so those
     * also give defValue.
     */
    public static double convertToDouble(String text, double defValue) {
        double value = defValue;
        if (!TextUtils.isEmpty(text)) {
            try {
                BigDecimal bd = new BigDecimal(String.valueOf(text));
                value = bd.doubleValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Integer.parseInt takes only whole numbers, so "3.0" or a value past the int range returns
     * defValue.
     */
    public static int convertToInt(String text, int defValue) {
        int value = defValue;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * The int default widens to long; fractions and values past the long range return that
     * default.
     */
    public static long convertToLong(String text, int defValue) {
        long value = defValue;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Long.parseLong(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Subtracting the decimal strings gives the difference of the printed values, e.g. "0.3" minus
     * "0.1" is exactly 0.2 before conversion back to float.
     */
    public static float subtraction(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        float ss = b1.subtract(b2).floatValue();
        return ss;
    }
}
