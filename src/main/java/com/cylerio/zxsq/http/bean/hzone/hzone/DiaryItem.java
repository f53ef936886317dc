package com.cylerio.zxsq.http.bean.hzone.hzone;

import java.util.List;

/**
 * Diaries of the zone.
 */
public class DiaryItem {
    private List<Diary> items;

    public List<Diary> getItems() {
        return items;
    }

    public void setItems(List<Diary> items) {
        this.items = items;
    }
}
