package com.cylerio.zxsq.http.bean.site;

import java.util.List;

public class SiteInfoItem {

    private List<SiteInfo> items;

    public List<SiteInfo> getItems() {
        return items;
    }

    public void setItems(List<SiteInfo> items) {
        this.items = items;
    }
}
