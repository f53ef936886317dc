package com.cylerio.zxsq.http.bean.hzone.hzone;

/**
 * One tag of a post or diary.
 */
public class Tag {
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
