package com.cylerio.zxsq.http.bean.foreman;

import java.util.List;

/**
 * Sites that have not started yet.
 */
public class ConstructionNoStart {
    private List<ConstructionNoStartBean> list;

    public List<ConstructionNoStartBean> getList() {
        return list;
    }

    public void setList(List<ConstructionNoStartBean> list) {
        this.list = list;
    }
}
