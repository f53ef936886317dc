package com.cylerio.zxsq.http.bean.decorate;

/**
 * One album row of the atlas list.
 */
public class AtlasItem {
    private String name;
    private String digest;
    private String img_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
