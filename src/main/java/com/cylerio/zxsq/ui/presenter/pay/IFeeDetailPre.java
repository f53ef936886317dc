package com.cylerio.zxsq.ui.presenter.pay;

/**
 * Requests fee detail for one order, pay stage and finance id.
 */
public interface IFeeDetailPre {
    /**
     * 
     * 获取费用明细
     * @param isRefresh
     * @param orderId
     * @param payStage
     * @param financeId
     */
    public void getFeeDetail(boolean isRefresh, String orderId, String payStage, String financeId);
}
