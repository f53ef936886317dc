/*
 * Fetches the cost changes for one stage. Progress goes through NetBaseView's loading, success and
 * failure states, and the data goes to CostChangeView. The stage id reaches only the task, while
 * isRefresh is passed unchanged to every view call.
 */
package com.cylerio.zxsq.ui.presenter.nsupervision.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.task.norder.NewCostChange;
import com.cylerio.zxsq.http.task.norder.NewCostChangeTask;
import com.cylerio.zxsq.ui.presenter.nsupervision.ICostChangePre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.nsupervision.CostChangeView;

public class CostChangePresenter implements ICostChangePre {

	private String taskTag;
	private CostChangeView costChangeView;
	private NetBaseView mNetBaseView;

	public CostChangePresenter(String taskTag, CostChangeView costChangeView,
			NetBaseView mNetbaBaseView) {
		this.taskTag = taskTag;
		this.costChangeView = costChangeView;
		this.mNetBaseView = mNetbaBaseView;
	}

	@Override
	public void getCostChange(final boolean isRefresh, String mStageId) {

		NewCostChangeTask costChangeTask = new NewCostChangeTask(
				taskTag, mStageId);
		costChangeTask.setCallBack(new AbstractHttpResponseHandler<NewCostChange>() {

			@Override
			public void onSuccess(NewCostChange costChange) {

				mNetBaseView.showDataLoadSuccess(isRefresh);

				// initKeyValue runs on the result before displayCostChange, so the view receives
				// the object only after that step; the success state is signalled to NetBaseView
				// before either.
				costChange.initKeyValue();
				costChangeView.displayCostChange(isRefresh, costChange);
			}

			@Override
			public void onFailure(int code, String error) {

				mNetBaseView.showDataLoadFailed(isRefresh, error);
			}

			@Override
			public void onStart() {
				// The parent's onStart runs first, then the loading state is shown.
				super.onStart();

				mNetBaseView.showDataLoading(isRefresh);
			}
		});

		costChangeTask.send();
	}
}
