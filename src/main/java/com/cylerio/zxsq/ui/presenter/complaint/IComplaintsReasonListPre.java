/*
 * Submits a complaint for an order and questionnaire, with its category, site, reason and extra
 * reason text.
 */
package com.cylerio.zxsq.ui.presenter.complaint;

public interface IComplaintsReasonListPre {
    void submitComplaintsReasonList(boolean isRefresh,String order_id,String questionnaire_id,
                                    String category_id,String dispute_site,String dispute_reason,String dispute_reason_others);
}
