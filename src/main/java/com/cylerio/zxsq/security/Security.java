package com.cylerio.zxsq.security;

import com.cylerio.zxsq.utils.WebUtil;

import java.security.MessageDigest;

/**
 * Signs the H5 links the app shares, so the H5 side can tell a link came from the app.
 */
public class Security {

    /**
     * url with "sign=<MD5 of url, lower-case hex>" appended; url itself when it is empty.
     */
    public static String getShareH5MD5Value(String url) {
        if (url == null || url.length() == 0) {
            return url;
        }
        return WebUtil.jointUrl(url, "sign=" + md5(url));
    }

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
