/*
 * Receives the outcome of loading an inventory detail: an AddAndReduceDetail on success or a
 * message string on failure, each with isRefresh.
 */
package com.cylerio.zxsq.ui.view.engin.addandredeuce;

import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceDetail;

public interface IAddAndReduceDetailView {
	public void getAddAndReduceInventorySuccess(boolean isRefresh,
			AddAndReduceDetail data);

	public void getAddAndReduceInventoryFailure(boolean isRefresh,
			String message);
}
