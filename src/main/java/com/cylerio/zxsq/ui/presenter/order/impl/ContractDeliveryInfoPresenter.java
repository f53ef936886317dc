/*
 * Fetches an order's contract delivery details through ContractDeliveryInfoTask and routes each
 * request stage to two views. The shared NetBaseView gets the loading, success, empty and failure
 * states, while IContractDeliveryInfoView gets the parsed ContractDeliveryInfo or the error text.
 * The isRefresh flag is passed unchanged into every view call, so the screen can tell a refresh
 * from a first load.
 */
package com.cylerio.zxsq.ui.presenter.order.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.ContractDeliveryInfo;
import com.cylerio.zxsq.http.task.norder.ContractDeliveryInfoTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.order.IContractDeliveryInfoPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.norder.IContractDeliveryInfoView;

/**
 * 
 * @ClassName: ContractDeliveryInfoPresenter
 * @Description: 合同配送信息
 * 
 */
public class ContractDeliveryInfoPresenter implements  IContractDeliveryInfoPre{
	
	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IContractDeliveryInfoView mContractDeliveryInfoView;

	public ContractDeliveryInfoPresenter(String taskTag, NetBaseView netBaseView, IContractDeliveryInfoView contractDeliveryInfoView) {
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mContractDeliveryInfoView = contractDeliveryInfoView;
	}
	
	@Override
	public void getContractDeliveryInfo(final boolean isRefresh,final String orderId) {
		ContractDeliveryInfoTask contractDeliveryInfoTask = new ContractDeliveryInfoTask(mTaskTag, orderId);
		contractDeliveryInfoTask.setCallBack(new AbstractHttpResponseHandler<ContractDeliveryInfo>() {

			@Override
			public void onSuccess(ContractDeliveryInfo result) {
				// A null body counts as no data: only the empty view is shown, and the specific
				// view gets no callback.
				if (result != null) {
					mNetBaseView.showDataLoadSuccess(isRefresh);
					mContractDeliveryInfoView.showContractDeliveryInfoSuccess(isRefresh, result);
				} else {
					mNetBaseView.showDataEmptyView(isRefresh);
				}
			}

			@Override
			public void onFailure(int code, String strMsg) {
				// The retry listener runs this same request again with the captured isRefresh and
				// orderId, so a reload goes through these callbacks again.
				mNetBaseView.showDataLoadFailed(isRefresh,strMsg, new MyOnClickListener(mTaskTag, "onReload") {
                    @Override
                    public void myOnClick(View v) {
                        getContractDeliveryInfo(isRefresh,orderId);
                    }
                });
				// Both views are told of the failure: the shared one shows the retry state and the
				// specific one gets the message.
				mContractDeliveryInfoView.showContractDeliveryInfoFailure(isRefresh, strMsg);
			}

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}
		});
		contractDeliveryInfoTask.send();
	}
	
	
}
