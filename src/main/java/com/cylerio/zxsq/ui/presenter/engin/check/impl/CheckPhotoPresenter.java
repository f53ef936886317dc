/*
 * Loads the image list for an order and updates both the shared base view and the photo view from
 * the result. getCheckPhotoInfo builds a task from the task tag and its order and node values. The
 * callback shows loading on start and routes the response to a failed, a success or an empty
 * state. A failure also offers a reload action that repeats the same call.
 */
package com.cylerio.zxsq.ui.presenter.engin.check.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.check.CheckPhotoList;
import com.cylerio.zxsq.http.task.engin.check.CheckPhotoTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.engin.check.ICheckPhotoPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.ICheckPhotoView;

/** 
 * @类描述： 质检照片接口的实现
 *  
 * 
 */
public class CheckPhotoPresenter implements ICheckPhotoPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private ICheckPhotoView mCheckPhotoView;

	public CheckPhotoPresenter(String mTaskTag, NetBaseView mNetBaseView,
			ICheckPhotoView mCheckPhotoView) {
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mCheckPhotoView = mCheckPhotoView;
	}

	@Override
	public void getCheckPhotoInfo(final boolean isRefresh, final String orderId,
			final String nodeId) {
		CheckPhotoTask task = new CheckPhotoTask(mTaskTag, orderId, nodeId);
		task.setCallBack(new AbstractResponseHandler<CheckPhotoList>() {

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// The reload listener captures the original arguments, so tapping it runs the
				// request again with the same flag, order and node.
				mNetBaseView.showDataLoadFailed(isRefresh, errorMsg,
						new MyOnClickListener(mTaskTag, "onReload") {

							@Override
							public void myOnClick(View v) {
								getCheckPhotoInfo(isRefresh, orderId, nodeId);
							}

						});
				mCheckPhotoView.showCheckPhotoInfoFailure(isRefresh, errorMsg);
			}

			@Override
			public void onSuccess(CheckPhotoList content) {
				// A null body, a null list and a list of size 0 all count as empty. Only a list
				// with at least one image reaches the success branch.
				if (content != null && content.getImg() != null
						&& content.getImg().size() > 0) {
					mNetBaseView.showDataLoadSuccess(isRefresh);
					mCheckPhotoView.showCheckPhotoInfoSuccess(isRefresh, content.getImg());
				} else {
					mNetBaseView.showDataEmptyView(isRefresh);
					mCheckPhotoView.showCheckPhotoInfoEmpty(isRefresh);
				}
			}

		});
		task.send();
	}
}
