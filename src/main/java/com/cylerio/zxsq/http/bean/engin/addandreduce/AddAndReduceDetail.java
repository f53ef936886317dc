package com.cylerio.zxsq.http.bean.engin.addandreduce;

import java.util.List;

/**
 * Detail of one add or reduce item with its images.
 */
public class AddAndReduceDetail {
    private String status;
    private String cost_name;
    private String by_days;
    private String cost_price;
    private String cost_number;
    private String total;
    private List<AddAndReduceImg> image_list;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<AddAndReduceImg> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<AddAndReduceImg> image_list) {
        this.image_list = image_list;
    }
}
