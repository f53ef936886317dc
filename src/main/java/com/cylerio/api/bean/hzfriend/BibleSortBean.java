package com.cylerio.api.bean.hzfriend;

import java.util.List;

public class BibleSortBean {

    private List<BibleSortListBean> list;

    public List<BibleSortListBean> getList() {
        return list;
    }

    public void setList(List<BibleSortListBean> list) {
        this.list = list;
    }
}
