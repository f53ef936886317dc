package com.cylerio.zxsq.http.bean.wallet.funddetail;

import java.util.List;

public class FundRefundItems {

    private List<FundRefund> items;

    public List<FundRefund> getItems() {
        return items;
    }

    public void setItems(List<FundRefund> items) {
        this.items = items;
    }
}
