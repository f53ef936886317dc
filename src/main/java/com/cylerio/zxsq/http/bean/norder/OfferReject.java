package com.cylerio.zxsq.http.bean.norder;

public class OfferReject {

    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
