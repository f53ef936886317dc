/*
 * Success and failure outcomes of a confirmation request, each tagged with isRefresh.
 */
package com.cylerio.zxsq.ui.view.engin.addandredeuce;

public interface IAddAndReduceAffirmView {
	public void showAddAndReduceAffirmSuccess(boolean isRefresh);

	public void showAddAndReduceAffirmFailure(boolean isRefresh,String message);

}
