/*
 * Sends a pass or a fail verdict, with a cause, for one node of an order and reports the result to
 * the view. Both methods share the task tag, the base view and the opinion view set in the
 * constructor. Each one builds its own task, attaches a callback and sends it. The callback shows
 * a wait dialog on start and hides it on finish. Success and failure go to view methods specific
 * to each verdict, each carrying the caller's refresh flag back unchanged.
 */
package com.cylerio.zxsq.ui.presenter.engin.check.impl;

import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.task.engin.check.CheckNotQualifyTask;
import com.cylerio.zxsq.http.task.engin.check.CheckQualifyTask;
import com.cylerio.zxsq.ui.presenter.engin.check.ICheckOpinionPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.ICheckOpinionView;

public class CheckOpinionPresenter implements ICheckOpinionPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private ICheckOpinionView mCheckOpinionView;

	public CheckOpinionPresenter(String mTaskTag, NetBaseView mNetBaseView,
			ICheckOpinionView mCheckOpinionView) {
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mCheckOpinionView = mCheckOpinionView;
	}

	@Override
	public void CheckMinorQualify(final boolean isRefresh, String orderId,
			String nodeId, String cause) {
		CheckQualifyTask task = new CheckQualifyTask(mTaskTag, orderId, nodeId,
				cause);
		task.setCallBack(new AbstractResponseHandler<String>() {

			@Override
			public void onSuccess(String content) {
				// The response text is never read; only the fact of success reaches the view.
				mCheckOpinionView.showCheckQualifySuccess(isRefresh);
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				mCheckOpinionView.showCheckQualifyFeilure(isRefresh, errorMsg);
			}

			@Override
			public void onFinish() {
				mNetBaseView.hideWaitDialog();
			}

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("请稍后...");
			}

		});
		task.send();
	}

	@Override
	public void CheckMinorNotQualify(final boolean isRefresh, String orderId,
			String nodeId, String cause) {
		CheckNotQualifyTask task = new CheckNotQualifyTask(mTaskTag, orderId,
				nodeId, cause);
		task.setCallBack(new AbstractResponseHandler<String>() {

			@Override
			public void onSuccess(String content) {
				mCheckOpinionView.showCheckNotQualifySuccess(isRefresh);
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// The failure message is passed through as received, alongside the refresh flag.
				mCheckOpinionView
						.showCheckNotQualifyFeilure(isRefresh, errorMsg);
			}

			@Override
			public void onFinish() {
				mNetBaseView.hideWaitDialog();
			}

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("请稍后...");
			}

		});
		task.send();
	}
}
