package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * Case module of ForemanDetails.
 */
public class ShowCase implements Serializable {
    private String cover_img;
    private String housing_name;

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }
}
