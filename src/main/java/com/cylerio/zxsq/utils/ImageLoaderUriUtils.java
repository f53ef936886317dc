/*
 * Builds image request URLs by appending one of the query-suffix constants below to a base URL,
 * and turns local files into decoded file-scheme URI strings for the image loader.
 */
package com.cylerio.zxsq.utils;

import android.net.Uri;

import com.cylerio.common.utils.TextUtils;

import java.io.File;

/**
 * 图片加载框架的辅助类
 */
public class ImageLoaderUriUtils {

    /**
     * Each suffix starts with "?" and carries a mode number, a width and/or height, an output
     * format and, in most of them, a quality value.
     */
    public static final String IMAGE_HEADER_50 = "?imageView2/1/w/50/format/yjpg";
    public static final String IMAGE_HEADER_100 = "?imageView2/1/w/100/format/yjpg";
    public static final String IMAGE_URL_H_180 = "?imageView2/2/h/180/format/yjpg/q/70";
    public static final String IMAGE_URL_H_320 = "?imageView2/2/h/320/format/yjpg/q/100";
    public static final String IMAGE_URL_H_360 = "?imageView2/2/h/360/format/yjpg/q/100";
    public static final String IMAGE_URL_H_405 = "?imageView2/2/h/405/format/yjpg/q/70";
    public static final String IMAGE_URL_H_110 = "?imageView2/2/h/110/format/yjpg/q/80";
    public static final String IMAGE_URL_750 = "?imageView2/2/w/750/format/yjpg/q/70";
    public static final String IMAGE_URL_450 = "?imageView2/2/w/320/format/yjpg/q/70";
    public static final String IMAGE_URL_100_100 = "?imageView2/1/w/100/format/yjpg/q/70";
    public static final String IMAGE_URL_200_200 = "?imageView2/1/w/200/format/yjpg/q/70";
    public static final String IMAGE_URL_640_340 = "?imageView2/1/w/640/h/340/format/yjpg/q/70";
    public static final String IMAGE_URL_750_375 = "?imageView2/1/w/750/h/375/format/yjpg/q/70";
    public static final String IMAGE_URL_400_400 = "?imageView2/1/w/400/format/yjpg/q/70";

    public static final String BIG_IMAGE_URL = "?imageView2/1/w/400/format/yjpg/q/70";

    public static final String SMALL_IMAGE_URL = "?imageView2/1/w/200/format/yjpg/q/70";

    public static String getUriFromLocalFile(String strFile) {
        String strFileStr = Uri.fromFile(new File(strFile)).toString();
        LogUtil.e("Uri.fromFile(new File(strFile)).toString():" + strFileStr);
        LogUtil.e("Uri.decode(url):" + Uri.decode(strFileStr));
        return Uri.decode(strFileStr);
    }

    /**
     * Same conversion as getUriFromLocalFile but takes a File; both strings are logged at error
     * level.
     */
    public static String getUriFormLocalFile(File photoFile) {
        String url = Uri.fromFile(photoFile).toString();
        LogUtil.e("Uri.fromFile(photoFile).toString():" + url);
        LogUtil.e("Uri.decode(url):" + Uri.decode(url));
        return Uri.decode(url);
    }

    public static String converImageSize(String imgUrl, String sizeRule) {
        String url = "";
        // An empty imgUrl yields "" instead of a URL made only of the suffix.
        if(TextUtils.isEmpty(imgUrl)) {
            return url;
        }
        StringBuffer sbf = new StringBuffer();
        sbf.append(imgUrl);
        sbf.append(sizeRule);
        String url2 = sbf.toString();
        return url2;
    }
}
