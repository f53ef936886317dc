package com.cylerio.zxsq.rebuild.quotation.view;

import com.cylerio.zxsq.http.bean.quotation.HonbaoInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationAddrInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationPayInfo;

/**
 * Callbacks from the quotation confirmation flow to its screen. Each request reports through a
 * success or a failure method, and failures carry only a message string. The
 * HongbaoSuccess/HongbaoFailure pair takes no isRefresh flag, and showApplyForContractSuccess
 * passes no data.
 */
public interface IQuotationConfirmationView {
    /**
     * 获取报价列表成功
     * @param isRefresh
     * @param quotationInfo
     */
    void showQuotationSuccess(boolean isRefresh, QuotationInfo quotationInfo);

    /**
     * 获取报价列表失败
     * @param isRefresh
     * @param exception
     */
    void showQuotationFailure(boolean isRefresh, String exception);

    /**
     * 领取红包成功
     * @param info
     */
    void HongbaoSuccess(HonbaoInfo info);

    /**
     * 领取红包失败
     * @param exception
     */
    void HongbaoFailure(String exception);

    /**
     * 付定金成功
     * @param isRefresh
     * @param info
     */
    void payBudgetSuccess(boolean isRefresh, QuotationPayInfo info);

    /**
     * 付定金失败
     * @param isRefresh
     * @param exception
     */
    void payBudgetFailure(boolean isRefresh, String exception);

    /**
     * 查看地址
     * @param isRefresh
     * @param info
     */
    void showQuotationAddressSuccess(boolean isRefresh, QuotationAddrInfo info);

    /**
     * 申请签约成功
     * @param isRefresh
     */
    void showApplyForContractSuccess(boolean isRefresh);

    /**
     * 申请签约失败
     * @param isRefresh
     * @param exception
     */
    void showApplyForContractFailure(boolean isRefresh, String exception);
}
