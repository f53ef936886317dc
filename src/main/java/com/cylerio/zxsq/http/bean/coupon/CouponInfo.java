package com.cylerio.zxsq.http.bean.coupon;

/**
 * The user's coupons as AccountGetCouponTask answers them. No caller reads a member yet.
 */
public class CouponInfo {
}
