/*
 * Serializable holder for the data one type-A product page needs: a nested ProductExtraBean and
 * package configuration, plus banners, price, comments, service provider, video details and web
 * tabs. It stores and returns references through plain getters and setters with no checks or
 * defaults. Every field therefore starts as null, and callers must handle null lists and items.
 */
package com.cylerio.zxsq.rebuild.product.bean;

import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.CommentItem;
import com.cylerio.zxsq.http.bean.product.ProductPriceItem;
import com.cylerio.zxsq.http.bean.product.ServiceProviderBean;
import com.cylerio.zxsq.http.bean.product.TabWeb;
import com.cylerio.zxsq.http.bean.product.productA.BannerImg;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization fails with NotSerializableException if any non-null field, or any element of
 * its lists, is of a class that is not Serializable.
 */
public class ProductAExtraBean implements Serializable {
    private ProductExtraBean extraBean;

    /**
     * Kept apart from extraBean's own packageConfig: setting one does not change the other.
     */
    private PackageConfig packageConfig;

    private List<BannerImg> bannerImg;

    private ProductPriceItem priceItem;

    private CommentItem commentItem;

    private ServiceProviderBean serviceProviderBean;

    // 视频地址
    private String videoUrl;
    // 视频标题
    private String videoTitle;
    // 视频图片
    private String videoImg;

    private List<TabWeb> webs;

    /**
     * Leaves every field null until the setters fill it.
     */
    public ProductAExtraBean() {
    }

    public ProductExtraBean getExtraBean() {
        return extraBean;
    }

    public void setExtraBean(ProductExtraBean extraBean) {
        this.extraBean = extraBean;
    }

    public PackageConfig getPackageConfig() {
        return packageConfig;
    }

    public void setPackageConfig(PackageConfig packageConfig) {
        this.packageConfig = packageConfig;
    }

    /**
     * Returns the stored list itself, so changes made through it show up for everyone who holds
     * this bean.
     */
    public List<BannerImg> getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(List<BannerImg> bannerImg) {
        this.bannerImg = bannerImg;
    }

    public ProductPriceItem getPriceItem() {
        return priceItem;
    }

    public void setPriceItem(ProductPriceItem priceItem) {
        this.priceItem = priceItem;
    }

    public CommentItem getCommentItem() {
        return commentItem;
    }

    public void setCommentItem(CommentItem commentItem) {
        this.commentItem = commentItem;
    }

    public ServiceProviderBean getServiceProviderBean() {
        return serviceProviderBean;
    }

    public void setServiceProviderBean(ServiceProviderBean serviceProviderBean) {
        this.serviceProviderBean = serviceProviderBean;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public List<TabWeb> getWebs() {
        return webs;
    }

    public void setWebs(List<TabWeb> webs) {
        this.webs = webs;
    }
}
