package com.cylerio.zxsq.http.bean.engin.check;

/**
 * Photos of one check: the check photo and the scene photo.
 */
public class CheckPhoto {
    private String name;
    private String description;
    private String img_path;
    private String scene_path;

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

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getScene_path() {
        return scene_path;
    }

    public void setScene_path(String scene_path) {
        this.scene_path = scene_path;
    }
}
