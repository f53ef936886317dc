package com.cylerio.zxsq.http.bean.norder.order;

public class Quot {

    private String type;
    private String quote_name;
    private String quantity;
    private String quote_price;
    private String quote_unit;

    public Quot() {
    }

    public Quot(String quote_name, String quantity, String quote_unit, String quote_price) {
        this.quote_name = quote_name;
        this.quantity = quantity;
        this.quote_unit = quote_unit;
        this.quote_price = quote_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuote_name() {
        return quote_name;
    }

    public void setQuote_name(String quote_name) {
        this.quote_name = quote_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuote_price() {
        return quote_price;
    }

    public void setQuote_price(String quote_price) {
        this.quote_price = quote_price;
    }

    public String getQuote_unit() {
        return quote_unit;
    }

    public void setQuote_unit(String quote_unit) {
        this.quote_unit = quote_unit;
    }
}
