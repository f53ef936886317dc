package com.cylerio.zxsq.http.bean.foreman;

import java.util.List;

/**
 * Owner interactions of a foreman.
 */
public class ForemanListInteractBean {
    private List<ForemanInteractBean> items;

    public List<ForemanInteractBean> getItems() {
        return items;
    }

    public void setItems(List<ForemanInteractBean> items) {
        this.items = items;
    }
}
