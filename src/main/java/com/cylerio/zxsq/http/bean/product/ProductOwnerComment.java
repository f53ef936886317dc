package com.cylerio.zxsq.http.bean.product;

import java.util.List;

public class ProductOwnerComment {

    private List<ProductComment> data;

    public List<ProductComment> getData() {
        return data;
    }

    public void setData(List<ProductComment> data) {
        this.data = data;
    }
}
