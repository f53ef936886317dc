/*
 * Declares one callback that delivers a NewCostChange and a refresh flag to its implementer.
 */
package com.cylerio.zxsq.ui.view.nsupervision;

import com.cylerio.zxsq.http.task.norder.NewCostChange;

public interface CostChangeView {

	void displayCostChange(boolean isRefresh, NewCostChange costChange);
}
