/*
 * Same three outcomes as IPayView, but the success list holds FundRefund records, and the methods
 * keep the pay-record names.
 */
package com.cylerio.zxsq.ui.view.wallet.funddetail;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundRefund;

import java.util.List;

public interface IRefundView {

    public void showGetPayRecordEmpty(boolean isRefresh);

    public void showGetPayRecordSuccess(boolean isRefresh, List<FundRefund> list);

    public void showGetPayRecordFailure(boolean isRefresh, String errMsg);
}
