package com.cylerio.zxsq.http.bean.nearby;

import java.util.List;

public class NearbyConsList {

    private List<NearByConstruction> list;
    private String ordered_nbr;

    public List<NearByConstruction> getList() {
        return list;
    }

    public void setList(List<NearByConstruction> list) {
        this.list = list;
    }

    public String getOrdered_nbr() {
        return ordered_nbr;
    }

    public void setOrdered_nbr(String ordered_nbr) {
        this.ordered_nbr = ordered_nbr;
    }
}
