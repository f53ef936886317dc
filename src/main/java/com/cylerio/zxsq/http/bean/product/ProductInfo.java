package com.cylerio.zxsq.http.bean.product;

import java.util.List;

public class ProductInfo {

    private String goods_name;
    private String buy_num;
    private String goods_price;
    private String goods_description;
    private String button_official;
    private String package_id;
    private String bargain_price;
    private List<ProductImageInfo> page_card;
    private ProductOwnerComment user_evaluate;
    private List<ActiveInfo> bz_info;
    private CouponInfo coup_info;
    private List<ActiveInfo> active_info;
    private List<ProductImageInfo> circulation_img;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public void setGoods_description(String goods_description) {
        this.goods_description = goods_description;
    }

    public String getButton_official() {
        return button_official;
    }

    public void setButton_official(String button_official) {
        this.button_official = button_official;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getBargain_price() {
        return bargain_price;
    }

    public void setBargain_price(String bargain_price) {
        this.bargain_price = bargain_price;
    }

    public List<ProductImageInfo> getPage_card() {
        return page_card;
    }

    public void setPage_card(List<ProductImageInfo> page_card) {
        this.page_card = page_card;
    }

    public ProductOwnerComment getUser_evaluate() {
        return user_evaluate;
    }

    public void setUser_evaluate(ProductOwnerComment user_evaluate) {
        this.user_evaluate = user_evaluate;
    }

    public List<ActiveInfo> getBz_info() {
        return bz_info;
    }

    public void setBz_info(List<ActiveInfo> bz_info) {
        this.bz_info = bz_info;
    }

    public CouponInfo getCoup_info() {
        return coup_info;
    }

    public void setCoup_info(CouponInfo coup_info) {
        this.coup_info = coup_info;
    }

    public List<ActiveInfo> getActive_info() {
        return active_info;
    }

    public void setActive_info(List<ActiveInfo> active_info) {
        this.active_info = active_info;
    }

    public List<ProductImageInfo> getCirculation_img() {
        return circulation_img;
    }

    public void setCirculation_img(List<ProductImageInfo> circulation_img) {
        this.circulation_img = circulation_img;
    }
}
