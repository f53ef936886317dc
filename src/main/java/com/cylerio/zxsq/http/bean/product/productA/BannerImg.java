package com.cylerio.zxsq.http.bean.product.productA;

import java.io.Serializable;

public class BannerImg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String img_url;
    private String img_http_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_http_url() {
        return img_http_url;
    }

    public void setImg_http_url(String img_http_url) {
        this.img_http_url = img_http_url;
    }
}
