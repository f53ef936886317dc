package com.cylerio.zxsq.http.bean.foreman;

import java.util.List;

/**
 * Sites of a foreman.
 */
public class NewConstructsItem {
    private List<NewConstructs> items;

    public List<NewConstructs> getItems() {
        return items;
    }

    public void setItems(List<NewConstructs> items) {
        this.items = items;
    }
}
