package com.cylerio.zxsq.http.bean.norder;

public class ComplaintInformationInfo {

    private String reason;
    private String add_time;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
