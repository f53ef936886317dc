/*
 * Loads refund records through the BankManager singleton with the same handler steps as the other
 * fund-detail presenters here. The NetBaseView is told about the start, success, failure and
 * finish of the load, while the IRefundView gets the outcome through its showGetPayRecordEmpty,
 * showGetPayRecordSuccess and showGetPayRecordFailure methods. Fields set in the constructor are
 * read inside the anonymous handler, and isRefresh is made final so that handler can capture it.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundRefundItems;
import com.cylerio.zxsq.manager.BankManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IRefundPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IRefundView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

public class RefundPresenter implements IRefundPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IRefundView mRefundView;

	public RefundPresenter(String taskTag, NetBaseView netBaseView,
			IRefundView refundView) {
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mRefundView = refundView;
	}

	@Override
	public void setDataLoadingLayout(DataLoadingLayout dataLoadingLayout) {
		// Does nothing when the presenter was built with a null base view.
		if (mNetBaseView != null) {
			mNetBaseView.setmDataLoadingLayout(dataLoadingLayout);
		}
	}

	@SuppressWarnings("serial")
	@Override
	public void getRefundRecord(final boolean isRefresh) {
		BankManager.getInstance().getRefundRecord(mTaskTag,
				new ManagerResponseHandler<FundRefundItems>() {

					@Override
					public void onStart() {
						mNetBaseView.showDataLoading(isRefresh);
					}

					@Override
					public void onSuccess(FundRefundItems result) {
						mNetBaseView.showDataLoadSuccess(isRefresh);
						// For example, a result whose item list is empty shows the empty message
						// and calls the empty callback; a list of five refunds goes to the success
						// callback.
						if (result == null || result.getItems() == null
								|| result.getItems().size() <= 0) {
							mNetBaseView.showDataEmptyView(isRefresh,
									"暂时还没有资金记录");
							mRefundView.showGetPayRecordEmpty(isRefresh);
						} else {
							mRefundView.showGetPayRecordSuccess(isRefresh,
									result.getItems());
						}
					}

					@Override
					public void onFailure(int statusCode, String error) {
						// Each failure is reported twice, first to the base view's loading layout
						// and then to the refund view, both with the same error text.
						mNetBaseView.showDataLoadFailed(isRefresh, error);
						mRefundView.showGetPayRecordFailure(isRefresh, error);
					}

					@Override
					public void onFinish() {
						mNetBaseView.showDataLoadFinish(isRefresh);
					}
				});
	}

}
