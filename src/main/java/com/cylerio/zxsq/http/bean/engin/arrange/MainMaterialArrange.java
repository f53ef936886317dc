package com.cylerio.zxsq.http.bean.engin.arrange;

import java.util.List;

/**
 * One main material schedule.
 */
public class MainMaterialArrange {
    private String add_time;
    private List<MArrange> list;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<MArrange> getList() {
        return list;
    }

    public void setList(List<MArrange> list) {
        this.list = list;
    }
}
