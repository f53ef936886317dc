package com.cylerio.zxsq.http.bean.hzone.post;

/**
 * Archive of a diary: the house and its decoration facts, each name with its id.
 */
public class DiaryArchive {
    private String housing_name;
    private String area_id;
    private String area_name;
    private String room_area;
    private String room_style;
    private String room_style_id;
    private String room_type;
    private String room_type_id;
    private String decorate_type;
    private String decorate_type_id;
    private String zx_budget;

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }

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

    public String getRoom_area() {
        return room_area;
    }

    public void setRoom_area(String room_area) {
        this.room_area = room_area;
    }

    public String getRoom_style() {
        return room_style;
    }

    public void setRoom_style(String room_style) {
        this.room_style = room_style;
    }

    public String getRoom_style_id() {
        return room_style_id;
    }

    public void setRoom_style_id(String room_style_id) {
        this.room_style_id = room_style_id;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRoom_type_id() {
        return room_type_id;
    }

    public void setRoom_type_id(String room_type_id) {
        this.room_type_id = room_type_id;
    }

    public String getDecorate_type() {
        return decorate_type;
    }

    public void setDecorate_type(String decorate_type) {
        this.decorate_type = decorate_type;
    }

    public String getDecorate_type_id() {
        return decorate_type_id;
    }

    public void setDecorate_type_id(String decorate_type_id) {
        this.decorate_type_id = decorate_type_id;
    }

    public String getZx_budget() {
        return zx_budget;
    }

    public void setZx_budget(String zx_budget) {
        this.zx_budget = zx_budget;
    }
}
