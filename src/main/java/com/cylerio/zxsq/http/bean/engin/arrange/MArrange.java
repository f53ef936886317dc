package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * One main material in a schedule. newTime, oldTime and isAlreadyAffrim ("1") are filled on the
 * client.
 */
public class MArrange {
    private String mid;
    private String material_name;
    private String schedule_date;
    private String newTime;
    private String oldTime;
    private String isAlreadyAffrim;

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

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public String getOldTime() {
        return oldTime;
    }

    public void setOldTime(String oldTime) {
        this.oldTime = oldTime;
    }

    public String getIsAlreadyAffrim() {
        return isAlreadyAffrim;
    }

    public void setIsAlreadyAffrim(String isAlreadyAffrim) {
        this.isAlreadyAffrim = isAlreadyAffrim;
    }
}
