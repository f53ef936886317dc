package com.cylerio.bpoint.sdk.utils;

/**
 * 字符串转换帮助类
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * 下划线转驼峰：每个下划线去掉，其后的字母转为大写，其余字符不变，
     * 例如 "onClickbtn_submit" 得到 "onClickbtnSubmit"。
     */
    public static String underlineToCamel2(String param) {
        if (param == null || param.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(param.length());
        boolean upper = false;
        for (int i = 0; i < param.length(); i++) {
            char c = param.charAt(i);
            if (c == '_') {
                upper = true;
            } else if (upper) {
                sb.append(Character.toUpperCase(c));
                upper = false;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
