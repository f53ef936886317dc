package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * Basic module of the foreman details. is_max "1" means the schedule is full.
 */
public class BasicInfo implements Serializable {
    private String foreman_id;
    private String real_name;
    private String avatar_img;
    private String rank_level;
    private String is_max;
    private String content_official;
    private String button_official;

    public String getForeman_id() {
        return foreman_id;
    }

    public void setForeman_id(String foreman_id) {
        this.foreman_id = foreman_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAvatar_img() {
        return avatar_img;
    }

    public void setAvatar_img(String avatar_img) {
        this.avatar_img = avatar_img;
    }

    public String getRank_level() {
        return rank_level;
    }

    public void setRank_level(String rank_level) {
        this.rank_level = rank_level;
    }

    public String getIs_max() {
        return is_max;
    }

    public void setIs_max(String is_max) {
        this.is_max = is_max;
    }

    public String getContent_official() {
        return content_official;
    }

    public void setContent_official(String content_official) {
        this.content_official = content_official;
    }

    public String getButton_official() {
        return button_official;
    }

    public void setButton_official(String button_official) {
        this.button_official = button_official;
    }
}
