package com.cylerio.zxsq.http.bean.engin.addandreduce;

/**
 * One image of an add or reduce item.
 */
public class AddAndReduceImg {
    private String img_path;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
