package com.cylerio.zxsq.http.bean.engin.feemodify;

import java.io.Serializable;

/**
 * One fee modify item. cost_type 1 is an increase, anything else a reduction.
 */
public class OrderPayStateBean implements Serializable {
    private String id;
    private String stage_id;
    private String node_id;
    private int cost_type;
    private String category_name;
    private String cost_name;
    private String by_days;
    private String cost_number;
    private String cost_unit;
    private String cost_price;
    private String total;
    private String trading_ratio;
    private String img_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public int getCost_type() {
        return cost_type;
    }

    public void setCost_type(int cost_type) {
        this.cost_type = cost_type;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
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

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTrading_ratio() {
        return trading_ratio;
    }

    public void setTrading_ratio(String trading_ratio) {
        this.trading_ratio = trading_ratio;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
