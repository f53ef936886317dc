package com.cylerio.zxsq.share;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * 一键分享: collects what to share under ShareSDK's keys, then hands it to OnekeyShareThemeImpl,
 * which shares to the chosen platform or, with none chosen, lets the user pick one.
 */
public class OnekeyShare {

    private final HashMap<String, Object> mParams = new HashMap<String, Object>();
    private PlatformActionListener mCallback;

    public void setAddress(String address) {
        mParams.put("address", address);
    }

    public void setTitle(String title) {
        mParams.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        mParams.put("text", text);
    }

    public void setImagePath(String imagePath) {
        mParams.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        mParams.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        mParams.put("url", url);
    }

    public void setComment(String comment) {
        mParams.put("comment", comment);
    }

    public void setSite(String site) {
        mParams.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.put("siteUrl", siteUrl);
    }

    public void setVenueName(String venueName) {
        mParams.put("venueName", venueName);
    }

    public void setVenueDescription(String venueDescription) {
        mParams.put("venueDescription", venueDescription);
    }

    /** 设置要分享的平台（如 Wechat.NAME），为空时弹出平台选择 */
    public void setPlatform(String platform) {
        mParams.put("platform", platform);
    }

    /** There is no edit page: silent or not, the share goes straight to the platform. */
    public void setSilent(boolean silent) {
    }

    /** There is no edit page to show as a dialog. */
    public void setDialogMode() {
    }

    /** There is no authorization step. */
    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void show(Context context) {
        new OnekeyShareThemeImpl(mParams, mCallback).show(context);
    }
}
