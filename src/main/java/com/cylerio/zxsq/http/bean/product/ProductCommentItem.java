package com.cylerio.zxsq.http.bean.product;

import com.cylerio.zxsq.http.bean.base.Page;

import java.util.List;

public class ProductCommentItem {

    private List<ProductComment> items;
    private Page page;

    public List<ProductComment> getItems() {
        return items;
    }

    public void setItems(List<ProductComment> items) {
        this.items = items;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
