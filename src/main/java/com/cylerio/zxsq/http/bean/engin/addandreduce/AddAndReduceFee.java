package com.cylerio.zxsq.http.bean.engin.addandreduce;

import java.util.List;

/**
 * Items of one side (added or reduced) of a stage.
 */
public class AddAndReduceFee {
    private List<AddAndReduce> list;

    public List<AddAndReduce> getList() {
        return list;
    }

    public void setList(List<AddAndReduce> list) {
        this.list = list;
    }
}
