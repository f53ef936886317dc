/*
 * Holds one post tag as three strings: a tag type id, a tag id and a tag name. Each has a setter
 * and a getter.
 */
package com.cylerio.zxsq.http.bean.hzone.post;

public class PostTag {
    private String tag_type_id;
    private String tag_id;
    private String tag_name;

    public void setTag_type_id(String tag_type_id) {
        this.tag_type_id = tag_type_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_type_id() {
        return tag_type_id;
    }

    /**
     * Each value is wrapped in single quotes. A null field prints as 'null', because string
     * concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "PostTag{" +
                "tag_type_id='" + tag_type_id + '\'' +
                ", tag_id='" + tag_id + '\'' +
                ", tag_name='" + tag_name + '\'' +
                '}';
    }
}
