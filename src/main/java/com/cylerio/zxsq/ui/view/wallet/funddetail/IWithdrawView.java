/*
 * Callbacks for loading FundWithdraw records: an empty result, a list, or an error message, each
 * passed isRefresh.
 */
package com.cylerio.zxsq.ui.view.wallet.funddetail;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundWithdraw;

import java.util.List;

public interface IWithdrawView {

    public void showGetWithdrawRecordEmpty(boolean isRefresh);

    public void showGetWithdrawRecordSuccess(boolean isRefresh, List<FundWithdraw> list);

    public void showGetWithdrawRecordFailure(boolean isRefresh, String errMsg);
}
