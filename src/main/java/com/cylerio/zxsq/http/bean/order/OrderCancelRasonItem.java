/*
 * Wraps a list of OrderCancelRason entries; toString prints the list through its own toString, or
 * "null" when unset.
 */
package com.cylerio.zxsq.http.bean.order;

import java.util.List;

public class OrderCancelRasonItem {

    private List<OrderCancelRason> items;

    public List<OrderCancelRason> getItems() {
        return items;
    }

    public void setItems(List<OrderCancelRason> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "OrderCancelRasonItem [items=" + items + "]";
    }
}
