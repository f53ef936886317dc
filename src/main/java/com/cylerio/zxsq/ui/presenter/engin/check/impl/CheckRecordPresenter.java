/*
 * Loads the check records for one order and node and shows the result in both the shared base view
 * and the record view. Each call builds a task from the task tag, order and node. The callback
 * shows loading on start and ends the loading state on finish. In between, a failure shows an
 * error with a reload action, and a success shows either the records or an empty state.
 */
package com.cylerio.zxsq.ui.presenter.engin.check.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.check.CheckRecordItems;
import com.cylerio.zxsq.http.task.engin.check.CheckRecodTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.engin.check.ICheckRecordPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.ICheckRecordView;

/** 
 * @类描述： 质检记录
 *  
 */
public class CheckRecordPresenter implements ICheckRecordPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private ICheckRecordView mCheckRecordView;

	public CheckRecordPresenter(String mTaskTag, NetBaseView mNetBaseView,
			ICheckRecordView mCheckRecordView) {
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mCheckRecordView = mCheckRecordView;
	}

	@Override
	public void getCheckRecordInfo(final boolean isRefresh, final String orderId,
			final String nodeId) {
		CheckRecodTask task = new CheckRecodTask(mTaskTag, orderId, nodeId);
		task.setCallBack(new AbstractResponseHandler<CheckRecordItems>() {

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

			@Override
			public void onFinish() {
				mNetBaseView.showDataLoadFinish(isRefresh);
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// Reloading calls getCheckRecordInfo again with the captured arguments, which
				// starts a new task and callback.
				mNetBaseView.showDataLoadFailed(isRefresh, errorMsg,
						new MyOnClickListener(mTaskTag, "onReload") {

							@Override
							public void myOnClick(View v) {
								getCheckRecordInfo(isRefresh, orderId, nodeId);
							}

						});
				mCheckRecordView.showCheckRecordInfoFailure(isRefresh, errorMsg);
			}

			@Override
			public void onSuccess(CheckRecordItems content) {
				// Records are shown only when the item list holds at least one entry. For example,
				// a body whose list has size 0 goes to the empty branch.
				if (content != null && content.getItems() != null
						&& content.getItems().size() > 0) {
					mNetBaseView.showDataLoadSuccess(isRefresh);
					mCheckRecordView.showCheckRecordInfoSuccess(isRefresh, content.getItems());
				} else {
					mNetBaseView.showDataEmptyView(isRefresh);
					mCheckRecordView.showCheckRecordInfoEmpty(isRefresh);
				}
			}

		});
		task.send();
	}
}
