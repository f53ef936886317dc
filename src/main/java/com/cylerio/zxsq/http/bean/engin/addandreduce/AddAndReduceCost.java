package com.cylerio.zxsq.http.bean.engin.addandreduce;

/**
 * Costs of one stage: added items in add, reduced items in plus.
 */
public class AddAndReduceCost {
    private AddAndReduceFee add;
    private AddAndReduceFee plus;

    public AddAndReduceFee getAdd() {
        return add;
    }

    public void setAdd(AddAndReduceFee add) {
        this.add = add;
    }

    public AddAndReduceFee getPlus() {
        return plus;
    }

    public void setPlus(AddAndReduceFee plus) {
        this.plus = plus;
    }
}
