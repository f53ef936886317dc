package com.cylerio.zxsq.http.bean.product;

import java.io.Serializable;

public class ServiceProviderBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String service_img;
    private String service_url;
    private String service_title;

    public String getService_img() {
        return service_img;
    }

    public void setService_img(String service_img) {
        this.service_img = service_img;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }
}
