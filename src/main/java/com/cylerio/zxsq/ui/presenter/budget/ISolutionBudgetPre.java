/*
 * Loads solution budget data for a given user and order.
 */
package com.cylerio.zxsq.ui.presenter.budget;

public interface ISolutionBudgetPre {
    void getSolutionBudgetInfo(boolean isRefresh, String user_id,String order_id);
}
