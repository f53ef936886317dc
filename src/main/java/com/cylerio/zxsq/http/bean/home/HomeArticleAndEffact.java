package com.cylerio.zxsq.http.bean.home;

import java.util.List;

/**
 * One article or effect entry of the home page.
 */
public class HomeArticleAndEffact {
    private String type;
    private String title;
    private String digest;
    private String content;
    private String img;
    private List<EffectImgs> imgs;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<EffectImgs> getImgs() {
        return imgs;
    }

    public void setImgs(List<EffectImgs> imgs) {
        this.imgs = imgs;
    }
}
