/*
 * Requests the payment address record (PayAddrInfo) for one order with GetPayAddrInfoTask. The
 * outcome goes to IEnsureOrderView as one of three callbacks: data, empty or failure. Every
 * outcome goes to that view rather than to the shared NetBaseView.
 */
package com.cylerio.zxsq.ui.presenter.order.impl;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.order.PayAddrInfo;
import com.cylerio.zxsq.http.task.order.GetPayAddrInfoTask;
import com.cylerio.zxsq.ui.presenter.order.IEnsureOrderPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.norder.IEnsureOrderView;

public class EnsureOrderPresenter implements IEnsureOrderPre {
	private Context context;
	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IEnsureOrderView mEnsureOrderView;
	public EnsureOrderPresenter(Context context, String taskTag, NetBaseView netBaseView, IEnsureOrderView ensureOrderView) {
		this.context = context;
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mEnsureOrderView = ensureOrderView;
	}
	
	@Override
	public void getHouseInfoDetail(final boolean isRefresh,final String order_id) {
		GetPayAddrInfoTask mTask = new GetPayAddrInfoTask(mTaskTag, order_id);
		mTask.setCallBack(new AbstractHttpResponseHandler<PayAddrInfo>() {

			@Override
			public void onSuccess(PayAddrInfo payAddrInfo) {
				// A null record is reported as empty, not as a failure.
				if(payAddrInfo != null){
					mEnsureOrderView.showSuccessContractHouseInfo(isRefresh, payAddrInfo);
				}else{
					mEnsureOrderView.showEmptyContractHouseInfo(isRefresh);
				}
			}

			@Override
			public void onFailure(int code, String strMsg) {
				// Only the message is passed on; the error code is dropped and no retry is
				// offered.
				mEnsureOrderView.showFailureContractHouseInfo(isRefresh, strMsg);
			}
		});
		mTask.send();
	}

}
