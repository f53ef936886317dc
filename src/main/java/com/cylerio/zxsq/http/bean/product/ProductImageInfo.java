package com.cylerio.zxsq.http.bean.product;

public class ProductImageInfo {

    private String img_http_url;
    private String img_title;
    private String img_url;
    private String sort;

    public String getImg_http_url() {
        return img_http_url;
    }

    public void setImg_http_url(String img_http_url) {
        this.img_http_url = img_http_url;
    }

    public String getImg_title() {
        return img_title;
    }

    public void setImg_title(String img_title) {
        this.img_title = img_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
