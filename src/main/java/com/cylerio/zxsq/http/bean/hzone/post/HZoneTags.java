package com.cylerio.zxsq.http.bean.hzone.post;

import java.util.List;

/**
 * Tags to pick from when writing a diary or its archive.
 */
public class HZoneTags {
    private List<PostTag> diary_key;
    private List<PostTag> room_style;
    private List<PostTag> room_type;
    private List<PostTag> decorate_type;

    public List<PostTag> getDiary_key() {
        return diary_key;
    }

    public void setDiary_key(List<PostTag> diary_key) {
        this.diary_key = diary_key;
    }

    public List<PostTag> getRoom_style() {
        return room_style;
    }

    public void setRoom_style(List<PostTag> room_style) {
        this.room_style = room_style;
    }

    public List<PostTag> getRoom_type() {
        return room_type;
    }

    public void setRoom_type(List<PostTag> room_type) {
        this.room_type = room_type;
    }

    public List<PostTag> getDecorate_type() {
        return decorate_type;
    }

    public void setDecorate_type(List<PostTag> decorate_type) {
        this.decorate_type = decorate_type;
    }
}
