package com.cylerio.api.bean.company;

import java.util.List;

/**
 * One page of a company album.
 */
public class CompanyAlbum {
    private Page page;
    private List<ListItem> list;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<ListItem> getList() {
        return list;
    }

    public void setList(List<ListItem> list) {
        this.list = list;
    }
}
