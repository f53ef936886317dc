/*
 * Lets a screen attach its loading layout and request withdrawal records, marked as a refresh or
 * not.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail;

import com.cylerio.zxsq.widget.DataLoadingLayout;

public interface IWithdrawPre {

    public void setDataLoadingLayout(DataLoadingLayout dataLoadingLayout);

    public void getWithdrawRecord(boolean isRefresh);

}
