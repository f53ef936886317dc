package com.cylerio.zxsq.http.bean.engin.addandreduce;

import java.util.List;

/**
 * All add and reduce items of an order, by stage, and their total.
 */
public class AllAddAndReduce {
    private String total;
    private List<StageAddAndReduce> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<StageAddAndReduce> getList() {
        return list;
    }

    public void setList(List<StageAddAndReduce> list) {
        this.list = list;
    }
}
