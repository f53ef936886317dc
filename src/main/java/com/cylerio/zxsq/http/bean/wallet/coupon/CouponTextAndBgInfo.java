package com.cylerio.zxsq.http.bean.wallet.coupon;

public class CouponTextAndBgInfo {
}
