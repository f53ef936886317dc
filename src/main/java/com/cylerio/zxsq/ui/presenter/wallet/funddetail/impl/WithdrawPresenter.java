/*
 * Loads withdrawal records through the BankManager singleton and relays each stage of the request
 * to two views. The NetBaseView drives the shared loading layout through loading, success, empty,
 * failure and finish states. The IWithdrawView is told only the outcome: the item list, an empty
 * result or the error text. The constructor stores the tag and both views, and the anonymous
 * handler reads them when BankManager calls it back, passing the captured isRefresh flag to every
 * view call.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundWithdrawItems;
import com.cylerio.zxsq.manager.BankManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IWithdrawPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IWithdrawView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

public class WithdrawPresenter implements IWithdrawPre {
	
	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IWithdrawView mWithdrawView;
	
	public WithdrawPresenter(String taskTag,NetBaseView netBaseView,IWithdrawView withdrawView) {
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mWithdrawView = withdrawView;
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
	public void getWithdrawRecord(final boolean isRefresh) {
		BankManager.getInstance().getWithdrawRecord(mTaskTag,
				new ManagerResponseHandler<FundWithdrawItems>() {

					@Override
					public void onStart() {
						mNetBaseView.showDataLoading(isRefresh);
					}

					@Override
					public void onSuccess(
							FundWithdrawItems result) {
						// Success is reported to the base view before the item check, so an empty
						// reply still counts as a successful load there.
						mNetBaseView.showDataLoadSuccess(isRefresh);
						// A null result, a null list or a list of size zero all lead to the empty
						// message and the empty callback; two items would go to the success
						// callback.
						if (result == null || result.getItems() == null
								|| result.getItems().size() <= 0) {
							mNetBaseView.showDataEmptyView(isRefresh,
									"暂时还没有资金记录");

							mWithdrawView.showGetWithdrawRecordEmpty(isRefresh);
						} else {

							mWithdrawView.showGetWithdrawRecordSuccess(
									isRefresh, result.getItems());
						}
					}

					@Override
					public void onFailure(int statusCode, String error) {
						// The same error text goes to the base view first and then to the withdraw
						// view.
						mNetBaseView.showDataLoadFailed(isRefresh, error);
						mWithdrawView.showGetWithdrawRecordFailure(isRefresh,
								error);
					}

					@Override
					public void onFinish() {
						mNetBaseView.showDataLoadFinish(isRefresh);
					}
				});
	}

}
