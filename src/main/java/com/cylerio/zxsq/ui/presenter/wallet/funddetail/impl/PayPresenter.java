/*
 * Loads payment records through the BankManager singleton and tells two views about each stage.
 * The NetBaseView drives the shared loading layout, while the IPayView gets the item list or the
 * empty or failure outcome. The constructor's tag and views are kept in fields that the anonymous
 * response handler reads, and the final isRefresh flag captured by getPayRecord reaches every view
 * call.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl;

import com.cylerio.zxsq.http.bean.wallet.funddetail.FundPayItems;
import com.cylerio.zxsq.manager.BankManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IPayPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IPayView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

public class PayPresenter implements IPayPre {

	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private IPayView mPayView;

	public PayPresenter(String taskTag, NetBaseView netBaseView,
			IPayView payView) {
		this.mTaskTag = taskTag;
		this.mNetBaseView = netBaseView;
		this.mPayView = payView;
	}

	@Override
	public void setDataLoadingLayout(DataLoadingLayout dataLoadingLayout) {
		if (mNetBaseView != null) {
			mNetBaseView.setmDataLoadingLayout(dataLoadingLayout);
		}
	}

	/**
	 * Silences the missing serialVersionUID warning that the compiler raises for the anonymous
	 * serializable handler below.
	 */
	@SuppressWarnings("serial")
	@Override
	public void getPayRecord(final boolean isRefresh) {
		BankManager.getInstance().getPayRecord(mTaskTag,
				new ManagerResponseHandler<FundPayItems>() {

					@Override
					public void onStart() {
						mNetBaseView.showDataLoading(isRefresh);
					}

					@Override
					public void onSuccess(
							FundPayItems result) {
						// The base view hears of success before the items are checked, so an empty
						// reply still counts as a success there and is then also shown with the
						// fixed empty message.
						mNetBaseView.showDataLoadSuccess(isRefresh);

						// A null result, a null list or zero items count as empty; any non-empty
						// list is passed on as it is.
						if (result == null || result.getItems() == null
								|| result.getItems().size() <= 0) {
							mNetBaseView.showDataEmptyView(isRefresh,
									"暂时还没有资金记录");
							mPayView.showGetPayRecordEmpty(isRefresh);
						} else {
							mPayView.showGetPayRecordSuccess(isRefresh,
									result.getItems());
						}
					}

					@Override
					public void onFailure(int statusCode, String error) {
						mNetBaseView.showDataLoadFailed(isRefresh, error);
						mPayView.showGetPayRecordFailure(isRefresh, error);
					}

					@Override
					public void onFinish() {
						mNetBaseView.showDataLoadFinish(isRefresh);
					}
				});
	}
}
