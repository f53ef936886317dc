package com.cylerio.zxsq.http.bean.solution;

import java.io.Serializable;

public class AcceptanceReport implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String description;
    private StageImgBean stage_img;
    private String img_path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public StageImgBean getStage_img() {
        return stage_img;
    }

    public void setStage_img(StageImgBean stage_img) {
        this.stage_img = stage_img;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public static class StageImgBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String scene_path;

        public String getScene_path() {
            return scene_path;
        }

        public void setScene_path(String scene_path) {
            this.scene_path = scene_path;
        }
    }
}
