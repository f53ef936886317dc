package com.cylerio.zxsq.http.bean.engin.feemodify;

import java.io.Serializable;

/**
 * One fee modify node: its title and its items by state.
 */
public class FeeModifyType implements Serializable {
    private String sname;
    private StateBean stateBean;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public StateBean getStateBean() {
        return stateBean;
    }

    public void setStateBean(StateBean stateBean) {
        this.stateBean = stateBean;
    }
}
