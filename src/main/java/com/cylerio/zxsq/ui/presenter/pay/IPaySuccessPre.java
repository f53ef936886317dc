package com.cylerio.zxsq.ui.presenter.pay;

/**
 * Actions after payment: notifying the foreman and fetching the share amount.
 */
public interface IPaySuccessPre {
    /**
     * 
     * 支付之后告诉工长
     * @param isRefresh
     * @param financeId
     */
    public void notifyForeman(boolean isRefresh, String financeId);
    
    
    /**
     * 
     * 获取分享
     * @param key
     */
    public void getShareMoney(String key);
}
