/*
 * Contract for loading one stage's cost changes, with a refresh flag.
 */
package com.cylerio.zxsq.ui.presenter.nsupervision;

public interface ICostChangePre {
	
	public void getCostChange(boolean isRefresh, String mStageId);
}
