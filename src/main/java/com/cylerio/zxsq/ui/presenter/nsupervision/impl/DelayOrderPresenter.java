/*
 * Fetches the delay order for one stage and splits the outcome between two views. NetBaseView
 * shows loading, success or failure, and DelayOrderView receives the order itself. The stage id
 * goes only into the task, and isRefresh is captured and passed unchanged to every view call, so
 * each view can tell a refresh from an initial load.
 */
package com.cylerio.zxsq.ui.presenter.nsupervision.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.NewDeylayChangeOrder;
import com.cylerio.zxsq.http.task.norder.NewGetDelayOrderTask;
import com.cylerio.zxsq.ui.presenter.nsupervision.IDelayOrderPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.nsupervision.DelayOrderView;

public class DelayOrderPresenter implements IDelayOrderPre {

	private String taskTag;
	private DelayOrderView delayOrderView;
	private NetBaseView netBaseView;

	public DelayOrderPresenter(String taskTag, DelayOrderView delayOrderView,
			NetBaseView netBaseView) {
		this.taskTag = taskTag;
		this.delayOrderView = delayOrderView;
		this.netBaseView = netBaseView;
	}

	@Override
	public void getDelayOrder(final boolean isRefresh, String mStageId) {

		NewGetDelayOrderTask delayOrderTask = new NewGetDelayOrderTask(
				taskTag, mStageId);
		delayOrderTask
				.setCallBack(new AbstractHttpResponseHandler<NewDeylayChangeOrder>() {

					@Override
					public void onSuccess(NewDeylayChangeOrder daylayChangeOrder) {

						// Success is signalled to NetBaseView before the order reaches
						// DelayOrderView, and the result is handed over without any step in
						// between.
						netBaseView.showDataLoadSuccess(isRefresh);
						delayOrderView.displayDelayOrder(isRefresh,
								daylayChangeOrder);
					}

					@Override
					public void onFailure(int code, String error) {

						netBaseView.showDataLoadFailed(isRefresh, error);
					}

					@Override
					public void onStart() {
						// Loading is shown through NetBaseView's data-loading state rather than a
						// wait dialog, keyed by the same isRefresh flag.
						super.onStart();

						netBaseView.showDataLoading(isRefresh);
					}

					@Override
					public void onFinish() {
						super.onFinish();

					}
				});

		delayOrderTask.send();
	}
}
