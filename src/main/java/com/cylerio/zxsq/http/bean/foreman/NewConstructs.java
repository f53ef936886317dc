package com.cylerio.zxsq.http.bean.foreman;

/**
 * One site of a foreman.
 */
public class NewConstructs {
    private String showcase_id;
    private String cover_img;
    private String housing_name;
    private String node_name;
    private String area;
    private String house_type;
    private String style;
    private String renovation_budget;

    public String getShowcase_id() {
        return showcase_id;
    }

    public void setShowcase_id(String showcase_id) {
        this.showcase_id = showcase_id;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getRenovation_budget() {
        return renovation_budget;
    }

    public void setRenovation_budget(String renovation_budget) {
        this.renovation_budget = renovation_budget;
    }
}
