package com.cylerio.zxsq.ui.presenter.pay;

/**
 * Loads decoration cost information. isRefresh selects the refresh or first-load states.
 */
public interface IOrderShowPayPre {
    
    /**
     * 获取我的装修费用信息
     * @param isRefresh
     * @param orderId
     */
    public void getMyDecorationMoney(boolean isRefresh,  String orderId,String container,String index);
}
