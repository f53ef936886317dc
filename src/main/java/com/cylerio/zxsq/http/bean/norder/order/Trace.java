package com.cylerio.zxsq.http.bean.norder.order;

public class Trace {

    private String add_time;
    private String desc;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
