package com.cylerio.zxsq.http.bean.nearby;

import java.util.List;

public class NearbyForemanList {

    private List<NearbyForeman> list;

    public List<NearbyForeman> getList() {
        return list;
    }

    public void setList(List<NearbyForeman> list) {
        this.list = list;
    }
}
