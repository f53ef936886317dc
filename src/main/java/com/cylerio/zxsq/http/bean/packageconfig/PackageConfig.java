package com.cylerio.zxsq.http.bean.packageconfig;

import java.io.Serializable;

public class PackageConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goods_name;
    private String goods_price;
    private String bargain_price;
    private String package_id;
    private String goods_code;
    private String buy_num;
    private String img_url;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getBargain_price() {
        return bargain_price;
    }

    public void setBargain_price(String bargain_price) {
        this.bargain_price = bargain_price;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
