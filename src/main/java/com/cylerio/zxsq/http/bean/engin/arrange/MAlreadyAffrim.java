package com.cylerio.zxsq.http.bean.engin.arrange;

/**
 * A main material whose arrival is confirmed.
 */
public class MAlreadyAffrim {
    private String mid;
    private String showup_date;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getShowup_date() {
        return showup_date;
    }

    public void setShowup_date(String showup_date) {
        this.showup_date = showup_date;
    }
}
