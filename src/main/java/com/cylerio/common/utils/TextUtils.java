package com.cylerio.common.utils;

/**
 * 字符串工具类
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * 判断字符串是否为空：null 或长度为 0 时为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
