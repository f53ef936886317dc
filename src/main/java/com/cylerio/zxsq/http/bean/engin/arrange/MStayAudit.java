package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * A main material arrival that waits for the user's check.
 */
public class MStayAudit {
    private String mid;
    private String material_name;
    private String showup_date;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public String getShowup_date() {
        return showup_date;
    }

    public void setShowup_date(String showup_date) {
        this.showup_date = showup_date;
    }
}
