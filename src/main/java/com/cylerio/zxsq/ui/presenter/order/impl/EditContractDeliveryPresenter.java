/*
 * Submits contract delivery details (name, mobile, city and address) for one order through
 * ApplyForContractTask, and keeps a wait dialog up while the request runs. Success and failure are
 * reported to IEditContractDeliveryView, and failures also go to the shared NetBaseView.
 */
package com.cylerio.zxsq.ui.presenter.order.impl;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.task.norder.ApplyForContractTask;
import com.cylerio.zxsq.ui.presenter.order.IEditContractDeliveryPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.norder.IEditContractDeliveryView;

public class EditContractDeliveryPresenter implements IEditContractDeliveryPre {
	private Context context;
	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IEditContractDeliveryView mContractDeliveryView;

	public EditContractDeliveryPresenter(Context context, String taskTag, NetBaseView netBaseView,
			IEditContractDeliveryView contractDeliveryView) {
		this.context = context;
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mContractDeliveryView = contractDeliveryView;
	}

	@Override
	public void applyForContract(final boolean isRefresh, final String orderId, String name, String mobile, String city, String address) {
		// Values go to the task as given; no field is checked here.
		ApplyForContractTask task = new ApplyForContractTask(mTaskTag, orderId, name, mobile, city, address);
		task.setCallBack(new AbstractHttpResponseHandler<String>() {

			@Override
			public void onSuccess(String data) {
				// The returned string is ignored; reaching onSuccess alone counts as a successful
				// submission.
				mContractDeliveryView.showApplyForContractSuccess(isRefresh);
			}

			@Override
			public void onFailure(int code, String strMsg) {
				// This overload passes no reload listener, so the user has to submit again to
				// retry.
				mNetBaseView.showDataLoadFailed(isRefresh, strMsg);
				mContractDeliveryView.showApplyForContractFailure(isRefresh, strMsg);
			}

			@Override
			public void onStart() {
				mNetBaseView.showWaitDialog("请稍后，正在提交合同配送信息...");
			}

			@Override
			public void onFinish() {
				// Closes the dialog opened in onStart.
				mNetBaseView.hideWaitDialog();
			}
		});
		task.send();
	}

}
