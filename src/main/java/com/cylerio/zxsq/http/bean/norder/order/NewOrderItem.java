package com.cylerio.zxsq.http.bean.norder.order;

import java.util.List;

public class NewOrderItem {

    private List<NewOrder> items;

    public List<NewOrder> getItems() {
        return items;
    }

    public void setItems(List<NewOrder> items) {
        this.items = items;
    }
}
