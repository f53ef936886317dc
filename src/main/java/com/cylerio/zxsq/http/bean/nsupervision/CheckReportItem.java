package com.cylerio.zxsq.http.bean.nsupervision;

import java.util.List;

public class CheckReportItem {

    private List<CheckReport> items;

    public List<CheckReport> getItems() {
        return items;
    }

    public void setItems(List<CheckReport> items) {
        this.items = items;
    }
}
