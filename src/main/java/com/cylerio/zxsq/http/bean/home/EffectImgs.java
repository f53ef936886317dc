package com.cylerio.zxsq.http.bean.home;

/**
 * One image of a home article or effect entry.
 */
public class EffectImgs {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
