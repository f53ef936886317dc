package com.cylerio.zxsq.http.bean.foreman;

/**
 * One construction photo and its description.
 */
public class ImgInfoChild {
    private String construct_img;
    private String describe;

    public String getConstruct_img() {
        return construct_img;
    }

    public void setConstruct_img(String construct_img) {
        this.construct_img = construct_img;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
