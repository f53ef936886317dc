package com.cylerio.zxsq.http.bean.product;

import java.io.Serializable;

public class CouponInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ckey;
    private String amount;
    private String day;
    private String remark;

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
