package com.cylerio.zxsq.http.bean.hzone.post;

import java.io.Serializable;

/**
 * One image slot of a post being written: imgType "image_in_memory" or "image_in_drawable" (the
 * add button), imgUri to show, imgPath to upload.
 */
public class ImageInfo implements Serializable {
    private String imgType;
    private String imgUri;
    private String imgPath;

    public ImageInfo() {
    }

    public ImageInfo(String imgType, String imgUri, String imgPath) {
        this.imgType = imgType;
        this.imgUri = imgUri;
        this.imgPath = imgPath;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
