/*
 * Loads one order's quotation and submits its contract delivery details.
 */
package com.cylerio.zxsq.rebuild.quotation.presenter;

public interface IQuotationPre {

    void getQuotationInfo(boolean isRefresh, String OrderId);

    void applyForContract(boolean isRefresh, String OrderId, String name, String mobile, String city, String address);
}
