package com.cylerio.zxsq.http.bean.wallet.funddetail;

import java.util.List;

public class FundBackMoneyItems {

    private List<FundBackMoney> items;

    public List<FundBackMoney> getItems() {
        return items;
    }

    public void setItems(List<FundBackMoney> items) {
        this.items = items;
    }
}
