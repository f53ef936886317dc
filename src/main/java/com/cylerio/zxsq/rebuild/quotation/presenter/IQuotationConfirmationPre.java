/*
 * Requests for the quotation confirmation screen: loading an order's address data, reporting a
 * payment, and submitting contract delivery details.
 */
package com.cylerio.zxsq.rebuild.quotation.presenter;

import com.cylerio.zxsq.http.bean.quotation.QuotationPayInfo;

public interface IQuotationConfirmationPre {

    void getQuotationAddressInfo(boolean isRefresh, String OrderId);

    void payBudget(boolean isRefresh, QuotationPayInfo payInfo);

    void applyForContract(boolean isRefresh, String OrderId, String name, String mobile, String city, String address);

}
