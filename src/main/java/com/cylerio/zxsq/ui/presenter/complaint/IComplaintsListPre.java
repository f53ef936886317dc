/*
 * Requests the complaint question list for one category.
 */
package com.cylerio.zxsq.ui.presenter.complaint;

public interface IComplaintsListPre {
    void getComplaintsList(boolean isRefresh,String category_id);
}
