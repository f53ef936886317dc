package com.cylerio.zxsq.http.bean.wallet.funddetail;

import java.util.List;

public class FundPayItems {

    private List<FundPay> items;

    public List<FundPay> getItems() {
        return items;
    }

    public void setItems(List<FundPay> items) {
        this.items = items;
    }
}
