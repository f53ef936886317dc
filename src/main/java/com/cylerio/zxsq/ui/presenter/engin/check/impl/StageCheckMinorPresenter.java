/*
 * Loads the check details for one node of an order and passes them to the node view as a single
 * object. Each call builds a task from the task tag, order and node. The callback shows loading on
 * start. On failure it shows an error with a reload action that repeats the same call.
 */
package com.cylerio.zxsq.ui.presenter.engin.check.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.check.CheckMinor;
import com.cylerio.zxsq.http.task.engin.check.CheckMinorTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.engin.check.IStageCheckMinorPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.IStageCheckMinorView;

/** 
 * @类描述： 施工节点质检实现类
 *  
 */
public class StageCheckMinorPresenter implements IStageCheckMinorPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IStageCheckMinorView mStageCheckMinorView;

	public StageCheckMinorPresenter(String mTaskTag, NetBaseView mNetBaseView,
			IStageCheckMinorView mStageCheckMinorView) {
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mStageCheckMinorView = mStageCheckMinorView;
	}

	@Override
	public void getStageCheckMinorInfo(final boolean isRefresh, final String orderId,
			final String nodeId) {
		CheckMinorTask task = new CheckMinorTask(mTaskTag, orderId, nodeId);
		task.setCallBack(new AbstractResponseHandler<CheckMinor>() {

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// The error state and the node view's failure method both receive the same
				// message.
				mNetBaseView.showDataLoadFailed(isRefresh, errorMsg,
						new MyOnClickListener(mTaskTag, "onReload") {

							@Override
							public void myOnClick(View v) {
								getStageCheckMinorInfo(isRefresh, orderId,
										nodeId);
							}

						});
				mStageCheckMinorView.showStageCheckMinorInfoFailure(isRefresh,
						errorMsg);
			}

			@Override
			public void onSuccess(CheckMinor content) {
				// Unlike the list presenters, only a null body counts as empty here. Any non-null
				// object is shown, because none of its fields are checked.
				if (content != null) {
					mNetBaseView.showDataLoadSuccess(isRefresh);
					mStageCheckMinorView.showStageCheckMinorInfoSuccess(isRefresh, content);
				} else {
					mNetBaseView.showDataEmptyView(isRefresh);
					mStageCheckMinorView.showStageCheckInfoEmpty(isRefresh);
				}
			}

		});
		task.send();
	}
}
