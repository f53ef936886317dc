package com.cylerio.zxsq.http.bean.wallet.funddetail;

import java.util.List;

public class FundWithdrawItems {

    private List<FundWithdraw> items;

    public List<FundWithdraw> getItems() {
        return items;
    }

    public void setItems(List<FundWithdraw> items) {
        this.items = items;
    }
}
