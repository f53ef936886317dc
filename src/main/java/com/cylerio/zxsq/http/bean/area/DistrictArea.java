package com.cylerio.zxsq.http.bean.area;

import java.util.List;

/**
 * First level of the area wheel (province) with its cities in second.
 */
public class DistrictArea {
    private String area_name;
    private List<AreaItem> second;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<AreaItem> getSecond() {
        return second;
    }

    public void setSecond(List<AreaItem> second) {
        this.second = second;
    }
}
