package com.cylerio.zxsq.http.bean.engin.check;

import java.util.List;

/**
 * Check records of a node.
 */
public class CheckRecordItems {
    private List<CheckRecord> items;

    public List<CheckRecord> getItems() {
        return items;
    }

    public void setItems(List<CheckRecord> items) {
        this.items = items;
    }
}
