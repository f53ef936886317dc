package com.cylerio.zxsq.http.bean.engin.addandreduce;

/**
 * One add or reduce item. status "0" waits for confirmation; selected "2" marks it picked on the
 * client.
 */
public class AddAndReduce {
    private String id;
    private String status;
    private String cost_name;
    private String by_days;
    private String cost_price;
    private String cost_number;
    private String cost_unit;
    private String total;
    private String selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCost_name() {
        return cost_name;
    }

    public void setCost_name(String cost_name) {
        this.cost_name = cost_name;
    }

    public String getBy_days() {
        return by_days;
    }

    public void setBy_days(String by_days) {
        this.by_days = by_days;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getCost_number() {
        return cost_number;
    }

    public void setCost_number(String cost_number) {
        this.cost_number = cost_number;
    }

    public String getCost_unit() {
        return cost_unit;
    }

    public void setCost_unit(String cost_unit) {
        this.cost_unit = cost_unit;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
