/*
 * Budget actions a view can request: load budget info, reject a budget, or pay for it.
 */
package com.cylerio.zxsq.ui.presenter.budget;

public interface IBudgetPre {
    void getBudgetInfo(boolean isRefresh, String user_id);
    void rejectBudget(boolean isRefresh, String questionnaire_id);
    void payBudget(boolean isRefresh, String order_id);
}
