/*
 * Paired success and failure callbacks for three budget operations: loading a Budget, paying,
 * which delivers QuotePayInfo, and rejecting, which delivers OfferReject. Every callback carries
 * isRefresh, and each failure passes only a message string.
 */
package com.cylerio.zxsq.ui.view.budget;

import com.cylerio.zxsq.http.bean.budget.Budget;
import com.cylerio.zxsq.http.bean.norder.OfferReject;
import com.cylerio.zxsq.http.bean.norder.QuotePayInfo;

public interface IBudgetView {
	public void showBudgetSuccess(boolean isRefresh, Budget data);

	public void showBudgetFailure(boolean isRefresh, String message);

	public void payBudgetSuccess(boolean isRefresh, QuotePayInfo paybudget);

	public void payBudgetFailure(boolean isRefresh, String message);

	public void rejectBudgetSuccess(boolean isRefresh,OfferReject offerReject);

	public void rejectBudgetFailure(boolean isRefresh, String message);

}
