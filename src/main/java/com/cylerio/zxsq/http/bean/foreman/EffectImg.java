package com.cylerio.zxsq.http.bean.foreman;

/**
 * One effect image of a foreman's sketch.
 */
public class EffectImg {
    private String digest;
    private String img_url;

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
