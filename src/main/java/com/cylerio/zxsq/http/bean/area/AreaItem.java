package com.cylerio.zxsq.http.bean.area;

import java.util.List;

/**
 * Second level of the area wheel (city) with its districts in three.
 */
public class AreaItem {
    private String area_id;
    private String area_name;
    private List<Area> three;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<Area> getThree() {
        return three;
    }

    public void setThree(List<Area> three) {
        this.three = three;
    }
}
