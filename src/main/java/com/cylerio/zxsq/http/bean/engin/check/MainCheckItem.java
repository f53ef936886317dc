package com.cylerio.zxsq.http.bean.engin.check;

import java.util.List;

/**
 * Main check nodes of an order.
 */
public class MainCheckItem {
    private List<MainCheck> items;

    public List<MainCheck> getItems() {
        return items;
    }

    public void setItems(List<MainCheck> items) {
        this.items = items;
    }
}
