package com.cylerio.zxsq.http.bean.quotation;

public class HonbaoInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
