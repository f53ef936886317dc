package com.cylerio.zxsq.http.bean.common;

import java.io.Serializable;

/**
 * Update check answer. is_update "2" means an update exists, down_type "1" apk, "3" patch,
 * is_fore "2" forced.
 */
public class NewVersionInfo implements Serializable {
    private String type;
    private String version;
    private String is_update;
    private String is_fore;
    private String down_type;
    private String down_url;
    private String desc;
    private String app_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public String getIs_fore() {
        return is_fore;
    }

    public void setIs_fore(String is_fore) {
        this.is_fore = is_fore;
    }

    public String getDown_type() {
        return down_type;
    }

    public void setDown_type(String down_type) {
        this.down_type = down_type;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    @Override
    public String toString() {
        return "NewVersionInfo{" +
                "type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", is_update='" + is_update + '\'' +
                ", is_fore='" + is_fore + '\'' +
                ", down_type='" + down_type + '\'' +
                ", down_url='" + down_url + '\'' +
                ", desc='" + desc + '\'' +
                ", app_id='" + app_id + '\'' +
                '}';
    }
}
