package com.cylerio.zxsq.http.bean.area;

/**
 * One entry of the flat area list. area_level "2" is a city, "3" a district; province and city
 * hold the ids of the parents.
 */
public class ProvinceCityArea {
    private String area_id;
    private String area_name;
    private String area_level;
    private String province;
    private String city;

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

    public String getArea_level() {
        return area_level;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
