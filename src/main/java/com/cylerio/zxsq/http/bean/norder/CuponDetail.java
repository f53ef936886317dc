package com.cylerio.zxsq.http.bean.norder;

import java.io.Serializable;

/** Serializable: the pay screen gets the chosen coupons back in an Intent extra. */
public class CuponDetail implements Serializable {

    private String amount;
    private String id;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
