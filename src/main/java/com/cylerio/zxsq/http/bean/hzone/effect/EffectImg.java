package com.cylerio.zxsq.http.bean.hzone.effect;

import java.io.Serializable;

/**
 * One image of an effect album; is_sc "1" means collected.
 */
public class EffectImg implements Serializable {
    private String img_url;
    private String digest;
    private String is_sc;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getIs_sc() {
        return is_sc;
    }

    public void setIs_sc(String is_sc) {
        this.is_sc = is_sc;
    }
}
