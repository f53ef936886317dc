package com.cylerio.zxsq.http.bean.foreman;

import java.util.List;

/**
 * Photos of one construction stage.
 */
public class ImgInfo {
    private String stage_name;
    private List<ImgInfoChild> img_info;

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public List<ImgInfoChild> getImg_info() {
        return img_info;
    }

    public void setImg_info(List<ImgInfoChild> img_info) {
        this.img_info = img_info;
    }
}
