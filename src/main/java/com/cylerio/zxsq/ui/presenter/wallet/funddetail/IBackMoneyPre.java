/*
 * Lets a screen attach its loading layout and request back-money records, marked as a refresh or
 * not.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail;

import com.cylerio.zxsq.widget.DataLoadingLayout;

public interface IBackMoneyPre {

   public void setDataLoadingLayout(DataLoadingLayout dataLoadingLayout);

   public void getBackMoneyRecord(boolean isRefresh);

}
