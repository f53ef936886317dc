package com.cylerio.zxsq.http.bean.engin.progress;

import com.cylerio.zxsq.http.bean.base.BaseImg;

import java.util.List;

/**
 * Detail of one progress step.
 */
public class ProgressDetail {
    private String name;
    private String content;
    private List<BaseImg> imgs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<BaseImg> getImgs() {
        return imgs;
    }

    public void setImgs(List<BaseImg> imgs) {
        this.imgs = imgs;
    }
}
