package com.cylerio.zxsq.ui.presenter.wallet.funddetail;

import com.cylerio.zxsq.widget.DataLoadingLayout;

public interface IPayPre {

    public void setDataLoadingLayout(DataLoadingLayout dataLoadingLayout);

    public void getPayRecord(boolean isRefresh);

}
