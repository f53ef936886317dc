/*
 * Contract for loading one stage's delay order, with a refresh flag.
 */
package com.cylerio.zxsq.ui.presenter.nsupervision;

public interface IDelayOrderPre {

	public void getDelayOrder(boolean isRefresh, String mStageId);
}
