package com.cylerio.zxsq.http.bean.pay;

import java.util.List;

public class FeeDetail {

    private List<FeePlusAdd> fee_add;
    private List<FeePlusAdd> fee_plus;

    public List<FeePlusAdd> getFee_add() {
        return fee_add;
    }

    public void setFee_add(List<FeePlusAdd> fee_add) {
        this.fee_add = fee_add;
    }

    public List<FeePlusAdd> getFee_plus() {
        return fee_plus;
    }

    public void setFee_plus(List<FeePlusAdd> fee_plus) {
        this.fee_plus = fee_plus;
    }
}
