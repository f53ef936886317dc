package com.cylerio.zxsq.http.bean.engin.arrange;

import java.util.List;

/**
 * Schedule change records of an order.
 */
public class ScheduleChangeRecordInfo {
    private List<ChangeRecordItem> items;

    public List<ChangeRecordItem> getItems() {
        return items;
    }

    public void setItems(List<ChangeRecordItem> items) {
        this.items = items;
    }
}
