package com.cylerio.zxsq.http.bean.engin.progress;

import java.util.List;

/**
 * Progress nodes of an order.
 */
public class MainProgressItems {
    private List<MainProgress> items;

    public List<MainProgress> getItems() {
        return items;
    }

    public void setItems(List<MainProgress> items) {
        this.items = items;
    }
}
