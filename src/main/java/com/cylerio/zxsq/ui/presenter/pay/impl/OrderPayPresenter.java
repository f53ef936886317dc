/*
 * Drives the order payment screen: it loads the coupons usable on an order and preselects the
 * single highest-value one, requests payment info for the chosen pay type, confirms the payment
 * result, and loads the decoration cost info. Each of these goes through a manager call whose
 * outcome is sent to the order pay view, with wait dialogs and load states on the shared
 * NetBaseView. The remaining methods are string helpers the view can use after coupon selection:
 * summing selected coupon amounts, joining their ids with commas, and subtracting wallet and
 * coupon amounts from the amount to pay.
 */
package com.cylerio.zxsq.ui.presenter.pay.impl;

import android.util.SparseArray;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.norder.CuponDetail;
import com.cylerio.zxsq.http.bean.norder.NewPayInfo;
import com.cylerio.zxsq.http.bean.wallet.coupon.Coupon;
import com.cylerio.zxsq.http.bean.wallet.coupon.CouponItem;
import com.cylerio.zxsq.manager.CouponManager;
import com.cylerio.zxsq.manager.PayManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.pay.IOrderPayPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.pay.IOrderPayView;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * presenter of order pay ui
 */
public class OrderPayPresenter implements IOrderPayPre {
    private String mTaskTag;

    private NetBaseView mNetBaseView;

    private IOrderPayView mOrderPayView;

    /**
     * 构造器
     * 
     * @param taskTag
     * @param netBaseView
     * @param orderPayView
     */
    public OrderPayPresenter(String taskTag, NetBaseView netBaseView, IOrderPayView orderPayView) {
        mTaskTag = taskTag;
        mNetBaseView = netBaseView;
        mOrderPayView = orderPayView;
    }

    /**
     * 
     * @see com.cylerio.zxsq.ui.presenter.pay.IOrderPayPre#httpPayCouponList(boolean,
     *      java.lang.String)
     *      1.可使用优惠券，则显示数量x张，可使用x元现金
     *      默认不选中，则实付不需显示优惠券面额
     *      结合现金、钱包，实付金额 = 总订金 - 钱包 - 现金
     *      2.可用优惠券为0，则显示可用0张，可使用0元现金
     *      3.无优惠券，则隐藏优惠券
     *      此时实付金额 = 总订金 - 钱包 - 0
     */
    @Override
    public void httpPayCouponList(final boolean isRefresh, final String orderId) {

        // There is no onStart override, so the coupon request shows no loading state; any outcome
        // other than at least one usable coupon ends in showNoCouponInfo.
        CouponManager.getInstance().httpPayCouponList(mTaskTag, orderId,
                new ManagerResponseHandler<CouponItem>() {

                    @Override
                    public void onSuccess(CouponItem coupon) {
                        
                        // 数据请求不为空
                        if (coupon != null && coupon.getItems() != null
                                && coupon.getItems().size() > 0) {
                            
                            // Largest face value seen among usable coupons; it stays 0.0 if every
                            // usable amount converts to zero or fails to convert.
                            double maxMoney = 0.00;
                            
                            // Counts the usable items only (the check below).
                            int nubmerCanUse = 0;
                            
                            // Maps an item's index in the response list to that coupon; it is
                            // cleared on each new maximum, so it holds at most one entry.
                            SparseArray<Coupon> mSparseArraySingle = new SparseArray<Coupon>();
                            
                            // 只保留面额最大的可用优惠券
                            for (int i = 0; i < coupon.getItems().size();i++) {
                                Coupon c = coupon.getItems().get(i);
                                // A coupon is usable only when it is non-null, has a non-empty
                                // amount and use number, and the use number parses to at least 1;
                                // an unparseable use number counts as 0.
                                if (c != null && !TextUtils.isEmpty(c.getAmount())
                                        && !TextUtils.isEmpty(c.getUse_number())
                                        && SecurityConverUtil.convertToInt(c.getUse_number(), 0)>=1) {
                                    nubmerCanUse++;
                                    double n = SecurityConverUtil.convertToDouble(c.getAmount(), 0.00);
                                    
                                    // The strict comparison keeps the first of several coupons
                                    // with equal top value. Example: amounts "10", "30", "30",
                                    // "50" with use numbers 1, 2, 1, 0 give nubmerCanUse 3 and
                                    // maxMoney 30.0 at index 1; the "50" coupon is skipped as
                                    // unusable.
                                    if (maxMoney<n) {
                                        maxMoney = n;
                                        mSparseArraySingle.clear();
                                        mSparseArraySingle.put(i, c);
                                    }
                                }
                            }
                             // 有可用优惠券
                            if (nubmerCanUse>0) {
                                
                                List<CuponDetail> cuponSelected = new ArrayList<CuponDetail>();
                                
                                for (int i = 0; i < mSparseArraySingle.size();i++) {
                                    // Reads the same coupon object back from the response list by
                                    // its stored index, so the isChecked change below is visible
                                    // in the list passed to the view.
                                    Coupon coup = coupon.getItems().get(mSparseArraySingle.keyAt(i));
                                    coup.setIsChecked("2");
                                    // The preselected coupon is copied into a CuponDetail that
                                    // holds only its amount and id.
                                    CuponDetail cd = new CuponDetail();
                                    cd.setAmount(mSparseArraySingle.get(mSparseArraySingle.keyAt(i)).getAmount());
                                    cd.setId(mSparseArraySingle.get(mSparseArraySingle.keyAt(i)).getId());
                                    cuponSelected.add(cd);
                                }
                                
                              
                                // Count and amount are sent as strings built by concatenation, so
                                // a maxMoney of 30 arrives as "30.0". If every usable coupon has
                                // zero value, the selected list is empty while the count is still
                                // positive.
                                mOrderPayView.showHaveCouponInfo(nubmerCanUse+"", maxMoney+"", coupon.getItems(), cuponSelected);
                            }else {
                                // 没有可用优惠券
                                mOrderPayView.showNoCouponInfo();
                            }
                            
                        } else {
                            // 不显示优惠券
                            mOrderPayView.showNoCouponInfo();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // 优惠券请求失败 不显示优惠券
                        mOrderPayView.showNoCouponInfo();
                    }
                });
        
    }

    /**
     * 
     * @see com.cylerio.zxsq.ui.presenter.pay.IOrderPayPre#getPayInfo(boolean,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public void getPayInfo(final boolean isRefresh, String orderId, String orderPayStage, String payType,
            String orderFinanceId, String amount, String couponId, String walletAmount, String siteId) {
        // The wait dialog opens in onStart and closes in onFinish; the success response string is
        // passed to the view as is.
        PayManager.getInstance().httpPayInfoByPayType(mTaskTag, orderId, orderPayStage, payType, orderFinanceId, amount, couponId, walletAmount, siteId,
                new ManagerResponseHandler<String>() {

                    @Override
                    public void onStart() {
                        mNetBaseView.showWaitDialog("请稍等...");
                    }

                    @Override
                    public void onFinish() {
                        mNetBaseView.hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        mOrderPayView.showPayInfoSuccess(response);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mOrderPayView.showPayInfoFailure(msg);
                    }
                });
    }

    /**
     * 
     * @see com.cylerio.zxsq.ui.presenter.pay.IOrderPayPre#getPayResultInfo(boolean,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void getPayResultInfo(final boolean isRefresh, String paySn, String orderPayStage,
            String orderFinanceId, String isPromo, String siteId, String orderId) {
        // Only success or failure of the confirmation reaches the view; neither the response body
        // nor the error message is passed on.
        PayManager.getInstance().httpPayResultInfo(mTaskTag, paySn, orderPayStage, orderFinanceId, isPromo, siteId,
                orderId, new ManagerResponseHandler<String>() {

                    @Override
                    public void onStart() {
                        mNetBaseView.showWaitDialog("确认中...");
                    }

                    @Override
                    public void onFinish() {
                        mNetBaseView.hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        mOrderPayView.showPayResultSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mOrderPayView.showPayResultFailure();
                    }
                });
    }

    /**
     * 
     * @see com.cylerio.zxsq.ui.presenter.pay.IOrderPayPre#getMyDecarationMoney(boolean,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void getMyDecarationMoney(final boolean isRefresh, String financeId, String orderId, String payStage) {
        // On success the load state is reported first, then the response goes to the view with no
        // null check; on failure both the NetBaseView and the view receive the message.
        PayManager.getInstance().httpMyDecarationMoneyInfo(mTaskTag, financeId, orderId, payStage,
                new ManagerResponseHandler<NewPayInfo>() {

                    @Override
                    public void onStart() {
                        mNetBaseView.showDataLoading(isRefresh);
                    }

                    @Override
                    public void onSuccess(NewPayInfo response) {
                        mNetBaseView.showDataLoadSuccess(isRefresh);
                        mOrderPayView.getMyDecarationMoneySuccess(response);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mNetBaseView.showDataLoadFailed(isRefresh, msg);
                        mOrderPayView.getMyDecarationMoneyFailure(msg);
                    }
                });
    }

    @Override
    public String getAlluseCouponMoney(List<CuponDetail> list) {
        // Amounts are summed with convertToDouble and default 0, so an amount that fails to convert
        // adds nothing. Amounts "20" and "30" give "50". A null or empty list gives "", not "0".
        if (list != null && list.size() > 0) {
            // BigDecimal.valueOf goes through Double.toString, so 0.1 plus 0.2 sums to exactly
            // 0.3. stripTrailingZeros turns 50.0 into 5E+1, and toPlainString then renders it as
            // "50".
            BigDecimal alluseAmount = BigDecimal.ZERO;
            for (CuponDetail c : list) {
                alluseAmount = alluseAmount.add(BigDecimal.valueOf(SecurityConverUtil.convertToDouble(c.getAmount(), 0.00)));
            }
            return alluseAmount.stripTrailingZeros().toPlainString();
        }
        return "";
    }

    @Override
    public String getAllCouponId(List<CuponDetail> list) {
        // Null entries and null or empty ids are skipped. Ids "7", "" and "9" build "7,9," and the
        // final comma is cut, giving "7,9"; a null list, an empty list or one with no usable id
        // gives "".
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (CuponDetail c : list) {
                if (c != null && !TextUtils.isEmpty(c.getId())) {
                    sb = sb.append(c.getId()).append(",");
                }
            }
            if (sb.length()>0) {
                return sb.substring(0, sb.length()-1);
            }
        }
        return "";
    }

    @Override
    public String getCurrentNeedPayMoney(String mMoneyPay, String walletMaoney,
            String couponMoney) {
        // The wallet amount is subtracted first and the coupon amount from that result; each
        // Util.subMoney call gets its first argument again as the third.
        String mNeedPayMoney = Util.subMoney(mMoneyPay, walletMaoney,
                mMoneyPay);
        // 3.结合现金券
        return Util.subMoney(mNeedPayMoney, couponMoney, mNeedPayMoney);
    }

    /**
     * Plain holder of four public string amounts with no behaviour of its own.
     */
    public static class Money {
        public String depositMoney;

        public String totalCash;

        public String couponCash;

        public String needPayCash;
    }
}
