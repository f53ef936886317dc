package com.cylerio.zxsq.http.bean.engin.addandreduce;

/**
 * Add and reduce items of one stage. is_display "2" shows the stage expanded.
 */
public class StageAddAndReduce {
    private String check_name;
    private String total;
    private String is_display;
    private AddAndReduceCost cost;

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIs_display() {
        return is_display;
    }

    public void setIs_display(String is_display) {
        this.is_display = is_display;
    }

    public AddAndReduceCost getCost() {
        return cost;
    }

    public void setCost(AddAndReduceCost cost) {
        this.cost = cost;
    }
}
