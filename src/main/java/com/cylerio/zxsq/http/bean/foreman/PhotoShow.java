package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * One photo a foreman shows.
 */
public class PhotoShow implements Serializable {
    private String img;
    private String description;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
