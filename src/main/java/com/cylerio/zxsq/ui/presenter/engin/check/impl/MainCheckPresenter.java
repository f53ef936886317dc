/*
 * Loads the check items for an order's main page, sending a type value with the request, and
 * updates the base view and the main check view from the result. Loading is shown on start and
 * ended on finish. A failure shows an error with a reload action. A success shows either the items
 * or an empty state. This presenter uses the HTTP response handler base class rather than the
 * plain response handler used by the list presenters.
 */
package com.cylerio.zxsq.ui.presenter.engin.check.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.engin.check.MainCheckItem;
import com.cylerio.zxsq.http.task.engin.check.MainCheckTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.engin.check.IMainCheckPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.IMainCheckView;

/** 
 * @类描述： 主页面质检数据的加载逻辑
 *  
 * 
 */
public class MainCheckPresenter implements IMainCheckPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IMainCheckView mMainCheckView;

	public MainCheckPresenter(String mTaskTag, NetBaseView mNetBaseView,
			IMainCheckView mMianCheckView) {
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mMainCheckView = mMianCheckView;
	}

	@Override
	public void getCheckInfo(final boolean isRefresh, final String orderId,
			final String type) {
		MainCheckTask task = new MainCheckTask(mTaskTag, orderId, type);
		task.setCallBack(new AbstractHttpResponseHandler<MainCheckItem>() {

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
				mNetBaseView.showDataLoadFailed(isRefresh, errorMsg,
						new MyOnClickListener(mTaskTag, "onReload") {

							@Override
							public void myOnClick(View v) {
								// The reload repeats the call with the same refresh flag, order
								// and type.
								getCheckInfo(isRefresh, orderId, type);
							}

						});
				mMainCheckView.showMainCheckInfoFailure(isRefresh, errorMsg);
			}

			@Override
			public void onSuccess(MainCheckItem content) {
				// Null content, a null item list and an empty list all lead to the empty view.
				if (content != null && content.getItems() != null
						&& content.getItems().size() > 0) {
					mNetBaseView.showDataLoadSuccess(isRefresh);
					mMainCheckView.showMainCheckInfoSuccess(isRefresh, content.getItems());
				} else {
					mNetBaseView.showDataEmptyView(isRefresh);
					mMainCheckView.showMainCheckInfoEmpty(isRefresh);
				}
			}

		});
		task.send();
	}
}
