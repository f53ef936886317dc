package com.cylerio.zxsq.http.bean.base;

/**
 * One image of a post, diary or progress step.
 */
public class BaseImg {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
