package com.cylerio.zxsq.http.bean.msgcenter;

import com.cylerio.zxsq.http.bean.base.Page;

import java.util.List;

public class MessageInfo {

    private List<MessageItemInfo> list;
    private Page page;

    public List<MessageItemInfo> getList() {
        return list;
    }

    public void setList(List<MessageItemInfo> list) {
        this.list = list;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
