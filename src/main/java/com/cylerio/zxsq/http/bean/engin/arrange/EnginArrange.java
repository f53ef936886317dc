package com.cylerio.zxsq.http.bean.engin.arrange;

import java.util.List;

/**
 * One construction schedule and its nodes.
 */
public class EnginArrange {
    private String add_time;
    private String start_date;
    private String end_date;
    private List<Arrange> list;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public List<Arrange> getList() {
        return list;
    }

    public void setList(List<Arrange> list) {
        this.list = list;
    }
}
