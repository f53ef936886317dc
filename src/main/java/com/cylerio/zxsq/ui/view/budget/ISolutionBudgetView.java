/*
 * One callback delivering a loaded SolutionBudget together with the isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.budget;

import com.cylerio.zxsq.http.bean.budget.SolutionBudget;

public interface ISolutionBudgetView {

	public void showSolutionBudgetSuccess(boolean isRefresh, SolutionBudget sbudget);

}
