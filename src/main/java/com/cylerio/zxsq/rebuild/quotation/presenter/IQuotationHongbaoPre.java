/*
 * Requests the page URL data for one user and order.
 */
package com.cylerio.zxsq.rebuild.quotation.presenter;

public interface IQuotationHongbaoPre {
    void getH5Url(String user_id, String order_id, String activity_url_key);

}
