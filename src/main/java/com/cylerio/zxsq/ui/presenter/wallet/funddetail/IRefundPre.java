/*
 * Lets a screen attach its loading layout and request refund records, marked as a refresh or not.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail;

import com.cylerio.zxsq.widget.DataLoadingLayout;

public interface IRefundPre {

    public void setDataLoadingLayout(DataLoadingLayout dataLoadingLayout);

    public void getRefundRecord(boolean isRefresh);

}
