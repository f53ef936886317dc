/*
 * Callbacks a view gets when FundBackMoney records load: an empty result, a list, or an error
 * message, each with isRefresh.
 */
package com.cylerio.zxsq.ui.view.wallet.funddetail;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundBackMoney;

import java.util.List;

public interface IBackMoneyView {

    public void showGetBackMoneyRecordEmpty(boolean isRefresh);

    public void showGetBackMoneyRecordSuccess(boolean isRefresh, List<FundBackMoney> list);

    public void showGetBackMoneyRecordFailure(boolean isRefresh, String errMsg);
}
