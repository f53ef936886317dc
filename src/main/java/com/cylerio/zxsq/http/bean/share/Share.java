package com.cylerio.zxsq.http.bean.share;

import android.content.Context;

import java.io.Serializable;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * What one share sends: the common title, text, links and image, the texts each platform gets
 * instead (sina, wechat, wechat moments, qq), the platform to post to and the listener told of
 * the outcome. It travels to the share screen as a Serializable extra, so the listener is not
 * carried along. Share(Context) starts with the app's name as site and title and every other
 * text empty, never null.
 */
public class Share implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imageUrl = "";
    private String imagePath = "";
    private String address = "";
    private String title = "";
    private String titleUrl = "";
    private String text = "";
    private String url = "";
    private String comment = "";
    private String site = "";
    private String siteUrl = "";
    private String venueName = "";
    private String venueDescription = "";
    private String platformName = "";
    private String sinaText = "";
    private String wechatTitle = "";
    private String wechatText = "";
    private String wechatMomentTitle = "";
    private String qqTitle = "";
    private String qqText = "";
    /** When set, the share screen is opened for a result (request code 66). */
    private boolean callBack;
    private transient PlatformActionListener platformActionListener;

    public Share(Context context) {
        String appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        this.site = appName;
        this.title = appName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueDescription() {
        return venueDescription;
    }

    public void setVenueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getSinaText() {
        return sinaText;
    }

    public void setSinaText(String sinaText) {
        this.sinaText = sinaText;
    }

    public String getWechatTitle() {
        return wechatTitle;
    }

    public void setWechatTitle(String wechatTitle) {
        this.wechatTitle = wechatTitle;
    }

    public String getWechatText() {
        return wechatText;
    }

    public void setWechatText(String wechatText) {
        this.wechatText = wechatText;
    }

    public String getWechatMomentTitle() {
        return wechatMomentTitle;
    }

    public void setWechatMomentTitle(String wechatMomentTitle) {
        this.wechatMomentTitle = wechatMomentTitle;
    }

    public String getQqTitle() {
        return qqTitle;
    }

    public void setQqTitle(String qqTitle) {
        this.qqTitle = qqTitle;
    }

    public String getQqText() {
        return qqText;
    }

    public void setQqText(String qqText) {
        this.qqText = qqText;
    }

    public boolean isCallBack() {
        return callBack;
    }

    public void setCallBack(boolean callBack) {
        this.callBack = callBack;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }
}
