package com.cylerio.zxsq.http.bean.product;

import java.io.Serializable;

public class TabWeb implements Serializable {

    private static final long serialVersionUID = 1L;

    private String img_title;
    private String img_http_url;
    private String img_vice_title;

    public String getImg_title() {
        return img_title;
    }

    public void setImg_title(String img_title) {
        this.img_title = img_title;
    }

    public String getImg_http_url() {
        return img_http_url;
    }

    public void setImg_http_url(String img_http_url) {
        this.img_http_url = img_http_url;
    }

    public String getImg_vice_title() {
        return img_vice_title;
    }

    public void setImg_vice_title(String img_vice_title) {
        this.img_vice_title = img_vice_title;
    }
}
