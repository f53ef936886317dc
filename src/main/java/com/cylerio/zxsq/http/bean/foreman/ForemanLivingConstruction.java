package com.cylerio.zxsq.http.bean.foreman;

import com.cylerio.zxsq.http.bean.nearby.NearByConstruction;

import java.util.List;

/**
 * Sites of a foreman for the map.
 */
public class ForemanLivingConstruction {
    private List<NearByConstruction> items;

    public List<NearByConstruction> getItems() {
        return items;
    }

    public void setItems(List<NearByConstruction> items) {
        this.items = items;
    }
}
