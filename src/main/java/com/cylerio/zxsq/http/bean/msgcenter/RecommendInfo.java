package com.cylerio.zxsq.http.bean.msgcenter;

import com.cylerio.zxsq.http.bean.base.Page;

import java.util.List;

public class RecommendInfo {

    private List<RecommendItemInfo> list;
    private Page page;

    public List<RecommendItemInfo> getList() {
        return list;
    }

    public void setList(List<RecommendItemInfo> list) {
        this.list = list;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
