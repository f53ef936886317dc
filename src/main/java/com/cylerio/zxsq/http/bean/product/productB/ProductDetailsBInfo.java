package com.cylerio.zxsq.http.bean.product.productB;

import com.cylerio.zxsq.http.bean.product.QualityTag;
import com.cylerio.zxsq.http.bean.product.ServiceProviderBean;
import com.cylerio.zxsq.http.bean.product.TabWeb;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsBInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String layout;
    private String video_url;
    private String video_img;
    private String product_goods_name;
    private String goods_name;
    private String price;
    private String dated_user_nbr;
    private String package_id;
    private String bargain_price;
    private String head_icons;
    private String market_price;
    private String show_price;
    private List<TabWeb> tab_web;
    private String dated_measure_amount;
    private String measure_amount;
    private String comment_amount;
    private ServiceProviderBean service_provider;
    private List<QualityTag> quality_tags;

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getProduct_goods_name() {
        return product_goods_name;
    }

    public void setProduct_goods_name(String product_goods_name) {
        this.product_goods_name = product_goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDated_user_nbr() {
        return dated_user_nbr;
    }

    public void setDated_user_nbr(String dated_user_nbr) {
        this.dated_user_nbr = dated_user_nbr;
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

    public String getHead_icons() {
        return head_icons;
    }

    public void setHead_icons(String head_icons) {
        this.head_icons = head_icons;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public List<TabWeb> getTab_web() {
        return tab_web;
    }

    public void setTab_web(List<TabWeb> tab_web) {
        this.tab_web = tab_web;
    }

    public String getDated_measure_amount() {
        return dated_measure_amount;
    }

    public void setDated_measure_amount(String dated_measure_amount) {
        this.dated_measure_amount = dated_measure_amount;
    }

    public String getMeasure_amount() {
        return measure_amount;
    }

    public void setMeasure_amount(String measure_amount) {
        this.measure_amount = measure_amount;
    }

    public String getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(String comment_amount) {
        this.comment_amount = comment_amount;
    }

    public ServiceProviderBean getService_provider() {
        return service_provider;
    }

    public void setService_provider(ServiceProviderBean service_provider) {
        this.service_provider = service_provider;
    }

    public List<QualityTag> getQuality_tags() {
        return quality_tags;
    }

    public void setQuality_tags(List<QualityTag> quality_tags) {
        this.quality_tags = quality_tags;
    }
}
