package com.cylerio.zxsq.ui.presenter.pay;

/**
 * Loads refund reasons and submits a refund request with the chosen reason text.
 */
public interface IApplyRefund {

    /**
     * 退款原因列表
     */
    public void showApplyRefundReason();
    
    /**
     * 申请退款
     * @param order_id
     * @param user_id
     * @param refundReason
     */
    public void applyRefund(String order_id, String user_id, String refundReason);
}
