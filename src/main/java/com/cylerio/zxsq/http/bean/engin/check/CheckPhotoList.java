package com.cylerio.zxsq.http.bean.engin.check;

import java.util.List;

/**
 * Check photos of a node.
 */
public class CheckPhotoList {
    private List<CheckPhoto> img;

    public List<CheckPhoto> getImg() {
        return img;
    }

    public void setImg(List<CheckPhoto> img) {
        this.img = img;
    }
}
