package com.cylerio.zxsq.http.bean.area;

import java.util.List;

/**
 * Answer of AreaTask: the flat list of all areas.
 */
public class ProvinceCityAreaItems {
    private List<ProvinceCityArea> items;

    public List<ProvinceCityArea> getItems() {
        return items;
    }

    public void setItems(List<ProvinceCityArea> items) {
        this.items = items;
    }
}
