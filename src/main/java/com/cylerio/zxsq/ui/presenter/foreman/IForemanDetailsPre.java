/*
 * Requests one numbered page of a foreman's details, with the list adapter passed alongside.
 */
package com.cylerio.zxsq.ui.presenter.foreman;

import com.cylerio.zxsq.ui.adapter.foreman.ForemanAppointItemAdapter;

public interface IForemanDetailsPre {
    public void getForemanDetails(boolean isRefresh, ForemanAppointItemAdapter adapter,
                                  String mForemanId,int mPage);
}
