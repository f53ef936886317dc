/*
 * Callbacks for loading FundPay records: an empty result, a list, or an error message, each with
 * isRefresh.
 */
package com.cylerio.zxsq.ui.view.wallet.funddetail;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundPay;

import java.util.List;

public interface IPayView {

    public void showGetPayRecordEmpty(boolean isRefresh);

    public void showGetPayRecordSuccess(boolean isRefresh, List<FundPay> list);

    public void showGetPayRecordFailure(boolean isRefresh, String errMsg);
}
