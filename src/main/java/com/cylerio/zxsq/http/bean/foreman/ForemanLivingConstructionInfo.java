package com.cylerio.zxsq.http.bean.foreman;

import java.util.List;

/**
 * Answer of ForemanLivingConstructionTask: one live site, its name and its stages with their
 * photos.
 */
public class ForemanLivingConstructionInfo {
    private String housing_name;
    private List<ImgInfo> img_info;

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }

    public List<ImgInfo> getImg_info() {
        return img_info;
    }

    public void setImg_info(List<ImgInfo> img_info) {
        this.img_info = img_info;
    }
}
