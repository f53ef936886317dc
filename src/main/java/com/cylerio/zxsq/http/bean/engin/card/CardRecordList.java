package com.cylerio.zxsq.http.bean.engin.card;

import java.util.List;

/**
 * Clock-in records of an order.
 */
public class CardRecordList {
    private List<CardRecord> list;

    public List<CardRecord> getList() {
        return list;
    }

    public void setList(List<CardRecord> list) {
        this.list = list;
    }
}
