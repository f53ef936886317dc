package com.cylerio.zxsq.ui.presenter.pay;

import com.cylerio.zxsq.http.bean.norder.CuponDetail;

import java.util.List;

/**
 * interface of ui presenter
 */
public interface IOrderPayPre {

    /**
     * Returns the summed coupon amount as a string, or "" for a null or empty list.
     */
    public String getAlluseCouponMoney(List<CuponDetail> list);

    /**
     * Returns the coupon ids joined by commas, or "" when there are none.
     */
    public String getAllCouponId(List<CuponDetail> list);

    /**
     * Returns the amount still to pay after the wallet and coupon amounts are taken off.
     */
    public String getCurrentNeedPayMoney(String mMoneyPay, String walletMaoney,
            String couponMoney);
    
    /**
     * 获取优惠券列表
     * @param isRefresh
     * @param orderId
     */
    public void httpPayCouponList(boolean isRefresh, String orderId);

    /**
     * 
     * 获取支付信息
     * @param isRefresh
     * @param orderId
     * @param orderPayStage
     * @param payType
     */
    public void getPayInfo(boolean isRefresh,String orderId,String orderPayStage,String payType,String orderFinanceId,String amount,String couponId,String walletAmount,String siteId);
    
    /**
     * 
     * 获取支付结果
     * @param isRefresh
     * @param paySn
     * @param orderPayStage
     * @param orderFinanceId
     * @param isPromo
     * @param siteId
     * @param orderId
     */
    public void getPayResultInfo(boolean isRefresh,String paySn,String orderPayStage,String orderFinanceId,String isPromo,String siteId,String orderId);
    
    /**
     * 
     * 我的装修费用信息
     * @param isRefresh
     * @param orderId
     */
    public void getMyDecarationMoney(boolean isRefresh,String orderId,String container,String index);
}
