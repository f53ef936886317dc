/*
 * Loads the withdrawable amount through BankManager and reports it to two views. NetBaseView gets
 * the loading, success and failure states, while IMyCashView gets the amount string or the failure
 * message. The isRefresh flag is passed through unchanged to both.
 */
package com.cylerio.zxsq.ui.presenter.wallet.bank.impl;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.manager.BankManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.wallet.bank.IMyCashPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.bank.IMyCashView;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCashPresenter implements IMyCashPre {

	private NetBaseView mNetBaseView;
	private String mTaskTag;
	private IMyCashView mMyCashView;
	private BankManager mBankManager;

	public MyCashPresenter(String taskTag, NetBaseView baseView, IMyCashView iMyCashView) {
		this.mMyCashView = iMyCashView;
		this.mTaskTag = taskTag;
		this.mNetBaseView = baseView;
		mBankManager = BankManager.getInstance();
	}
	
	
	@Override
	public void getWithDrawals(final boolean isRefresh) {
		mBankManager.getCanWithdrawCount(mTaskTag,new ManagerResponseHandler<String>(){

			@Override
			public void onSuccess(String result) {
				mNetBaseView.showDataLoadSuccess(isRefresh);
				// Stays "0.00" when the response is empty or is not valid JSON. A JSON object that
				// lacks amount yields the empty string from optString, not this default. Example:
				// {"amount":"15.20"} gives "15.20".
				String countMoney = "0.00";
				if(!TextUtils.isEmpty(result)){
					try {
						countMoney = new JSONObject(result).optString("amount");
					} catch (JSONException e) {
						countMoney = "0.00";
						e.printStackTrace();
					}
				}
				mMyCashView.showSuccessCanWithsdarwalsMoney(isRefresh, countMoney);
			}

			@Override
			public void onFailure(int errorNo, String msg) {
				mNetBaseView.showDataLoadFailed(isRefresh, msg);
				mMyCashView.showFailureCanWithsdarwalsMoney(isRefresh, msg);
			}

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

		});

	}

}
