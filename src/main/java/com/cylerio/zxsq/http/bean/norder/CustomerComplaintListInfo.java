package com.cylerio.zxsq.http.bean.norder;

import java.util.List;

public class CustomerComplaintListInfo {

    private List<CustomerComplaintInfo> items;

    public List<CustomerComplaintInfo> getItems() {
        return items;
    }

    public void setItems(List<CustomerComplaintInfo> items) {
        this.items = items;
    }
}
