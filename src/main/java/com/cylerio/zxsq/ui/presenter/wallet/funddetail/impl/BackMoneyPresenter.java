/*
 * Fetches back-money records through the BankManager singleton and reports each stage to two
 * views. The NetBaseView drives the shared loading layout, and the IBackMoneyView receives the
 * items or the empty or failure outcome. The tag and both views come in through the constructor,
 * and the anonymous response handler reads them whenever BankManager calls it back.
 * getBackMoneyRecord captures its isRefresh flag and passes it to every view call, so each view
 * can tell a refresh apart from another load.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundBackMoneyItems;
import com.cylerio.zxsq.manager.BankManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IBackMoneyPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IBackMoneyView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

public class BackMoneyPresenter implements IBackMoneyPre {

	/**
	 * Handed unchanged to BankManager as the tag of each record request.
	 */
	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IBackMoneyView mBackMoneyView;

	public BackMoneyPresenter(String taskTag, NetBaseView netBaseView,
			IBackMoneyView backMoneyView) {
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mBackMoneyView = backMoneyView;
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
	public void getBackMoneyRecord(final boolean isRefresh) {
		BankManager.getInstance().getBackMoneyRecord(mTaskTag,
				new ManagerResponseHandler<FundBackMoneyItems>() {

					@Override
					public void onStart() {
						mNetBaseView.showDataLoading(isRefresh);
					}

					@Override
					public void onSuccess(FundBackMoneyItems result) {
						mNetBaseView.showDataLoadSuccess(isRefresh);
						// A null result, a null item list or a list of size zero all take the
						// empty path; a list of three items goes whole to the success branch
						// instead.
						if (result == null || result.getItems() == null
								|| result.getItems().size() <= 0) {
							mNetBaseView.showDataEmptyView(isRefresh,
									"暂时还没有资金记录");

							mBackMoneyView.showGetBackMoneyRecordEmpty(isRefresh);
						} else {

							mBackMoneyView.showGetBackMoneyRecordSuccess(
									isRefresh, result.getItems());
						}
					}

					@Override
					public void onFailure(int statusCode, String error) {
						// The error text reaches the base view first and then the back-money view,
						// so both can react to the same failure.
						mNetBaseView.showDataLoadFailed(isRefresh, error);
						mBackMoneyView.showGetBackMoneyRecordFailure(isRefresh,
								error);
					}

					@Override
					public void onFinish() {
						mNetBaseView.showDataLoadFinish(isRefresh);
					}
				});
	}

}
