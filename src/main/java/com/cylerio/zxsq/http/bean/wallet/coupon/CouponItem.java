package com.cylerio.zxsq.http.bean.wallet.coupon;

import java.util.List;

public class CouponItem {

    private List<Coupon> items;

    public List<Coupon> getItems() {
        return items;
    }

    public void setItems(List<Coupon> items) {
        this.items = items;
    }
}
