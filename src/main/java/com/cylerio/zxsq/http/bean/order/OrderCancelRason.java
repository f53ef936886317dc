package com.cylerio.zxsq.http.bean.order;

/**
 * One reason for cancelling an order (OrderCancelTask); id goes back as the cancel's flag.
 */
public class OrderCancelRason {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
