package com.cylerio.zxsq.rebuild.quotation.view;

import com.cylerio.zxsq.http.bean.quotation.QuotationInfo;

/**
 * Result callbacks for loading the quotation list. A failure passes only a message string.
 */
public interface IQuotationView {
    /**
     * 获取报价列表成功
     * @param isRefresh
     * @param info
     */
    void showQuotationSuccess(boolean isRefresh, QuotationInfo info);

    /**
     * 获取报价列表失败
     * @param isRefresh
     * @param exception
     */
    void showQuotationFailure(boolean isRefresh, String exception);
}
