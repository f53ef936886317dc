/*
 * Serializable bundle of the context a product page opens with: the goods and its source, along
 * with optional foreman, house and package data. Values are stored exactly as given, and null is
 * accepted everywhere.
 */
package com.cylerio.zxsq.rebuild.product.bean;

import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;

import java.io.Serializable;

public class ProductExtraBean implements Serializable {
    private String goodsCode;
    private String sourceName;
    private String foremanId;
    private boolean isFromOrderDetail;
    private NearbySearchHouse nearbySearchHouse;
    private ForemanToOrder foreman;
    private PackageConfig packageConfig;

    public PackageConfig getPackageConfig() {
        return packageConfig;
    }

    public void setPackageConfig(PackageConfig packageConfig) {
        this.packageConfig = packageConfig;
    }

    /**
     * Leaves every reference null and the flag false until the setters are called.
     */
    public ProductExtraBean() {
    }

    /**
     * Takes the package configuration first but assigns it last; all seven arguments are stored
     * unchanged.
     */
    public ProductExtraBean(PackageConfig pkg, String goodsCode, String sourceName, String
            foremanId, boolean fromOrderDetail, NearbySearchHouse nearbySearchHouse,
                            ForemanToOrder foreman) {
        this.goodsCode = goodsCode;
        this.sourceName = sourceName;
        this.foremanId = foremanId;
        isFromOrderDetail = fromOrderDetail;
        this.nearbySearchHouse = nearbySearchHouse;
        this.foreman = foreman;
        this.packageConfig = pkg;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getForemanId() {
        return foremanId;
    }

    public void setForemanId(String foremanId) {
        this.foremanId = foremanId;
    }

    /**
     * By JavaBean naming, this getter and setFromOrderDetail expose a boolean property called
     * fromOrderDetail, not isFromOrderDetail.
     */
    public boolean isFromOrderDetail() {
        return isFromOrderDetail;
    }

    public void setFromOrderDetail(boolean fromOrderDetail) {
        isFromOrderDetail = fromOrderDetail;
    }

    public NearbySearchHouse getNearbySearchHouse() {
        return nearbySearchHouse;
    }

    public void setNearbySearchHouse(NearbySearchHouse nearbySearchHouse) {
        this.nearbySearchHouse = nearbySearchHouse;
    }

    public ForemanToOrder getForeman() {
        return foreman;
    }

    public void setForeman(ForemanToOrder foreman) {
        this.foreman = foreman;
    }
}
