package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * Card module of the foreman details; total_num is the number of interactions, as text.
 */
public class ForemanCard implements Serializable {
    private String total_num;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }
}
