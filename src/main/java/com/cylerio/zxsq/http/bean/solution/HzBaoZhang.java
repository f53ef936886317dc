package com.cylerio.zxsq.http.bean.solution;

public class HzBaoZhang {

    private String img;
    private String ad_name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }
}
