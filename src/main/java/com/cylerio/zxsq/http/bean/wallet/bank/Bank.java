package com.cylerio.zxsq.http.bean.wallet.bank;

import java.util.List;

public class Bank {

    private List<BandkItem> items;

    public List<BandkItem> getItems() {
        return items;
    }

    public void setItems(List<BandkItem> items) {
        this.items = items;
    }
}
