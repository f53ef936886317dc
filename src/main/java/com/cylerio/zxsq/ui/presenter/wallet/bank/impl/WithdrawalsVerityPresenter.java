/*
 * Runs the withdrawal verification as three network steps through BankManager. It requests a
 * verification code for a phone, checks the code the user entered, and submits the withdrawal with
 * the card's details and amount only when that check succeeds. Each step reports loading and
 * failure to the view. A successful code request calls timeRun, and a successful submission opens
 * the next screen with an empty Bundle.
 */
package com.cylerio.zxsq.ui.presenter.wallet.bank.impl;

import android.content.Context;
import android.os.Bundle;

import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;
import com.cylerio.zxsq.manager.BankManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.BasePresenter;
import com.cylerio.zxsq.ui.presenter.wallet.bank.IWithdrawalsVerifyPre;
import com.cylerio.zxsq.ui.view.wallet.bank.IBankCardWithdrawalsVerifyView;

/**
 * <p>介绍 提现认证模块</p>
 */
public class WithdrawalsVerityPresenter extends BasePresenter implements IWithdrawalsVerifyPre{

	private IBankCardWithdrawalsVerifyView mIView;
	private BankManager mBankManager;
	/**
	 * Both view fields hold the same object passed to the constructor.
	 */
	private IBankCardWithdrawalsVerifyView mIBankCardWithdrawalsVerifyView;
	
	public WithdrawalsVerityPresenter(Context context,
			IBankCardWithdrawalsVerifyView iBankCardWithdrawalsVerifyView) {
		super(context);
		this.mIView = iBankCardWithdrawalsVerifyView;
		this.mIBankCardWithdrawalsVerifyView = iBankCardWithdrawalsVerifyView;
		mBankManager = BankManager.getInstance();
	}

	@Override
	public void getVerityMsg(final int version, String phone) {
		mBankManager.GetWithdrawalsVerify(mContext, phone, version,new ManagerResponseHandler<String>(){

			@Override
			public void onSuccess(String result) {
				mIView.showDataLoadSuccess();
				mIView.timeRun();
			}

			@Override
			public void onFailure(int errorNo, String msg) {
				mIView.showDataLoadFailed(msg);
			}
			
			@Override
			public void onStart() {
				super.onStart();
				mIView.showDataLoading();
			}

		});
	}

	@Override
	public void verity(final int version, String phone, String Verity, final BankCardInfo bankCardInfo,
			final String money) {
		mBankManager.httpRequestCheckMsgWithsdrawals(mContext, phone,  Verity,version,new ManagerResponseHandler<String>(){

			@Override
			public void onSuccess(String result) {
				// Submission is chained inside the check's success handler, so no withdrawal is
				// sent unless the code was accepted. The card's bank branch fills the province
				// argument and its city name fills the city argument.
				submit(mContext,bankCardInfo.getBank_id(),bankCardInfo.getBank_branch(),bankCardInfo.getBank_city_name(),bankCardInfo
						.getCard_no(), bankCardInfo.getAccount_name(), money,version);
				
			}

			@Override
			public void onFailure(int errorNo, String msg) {
				mIView.showDataLoadFailed(msg);
			}
			
			@Override
			public void onStart() {
				super.onStart();
				mIView.showDataLoading();
			}

		});
	}
	
	
	
	@Override
	public void submit(Context context, String bank_id, String province,
			String city, String card_no, String account_name, String amount,
			int version) {
		// The request uses the presenter's mContext, not the context argument.
		mBankManager.SunmitMoney(mContext, bank_id, province, city, card_no,account_name,amount,  version, new ManagerResponseHandler<String>(){

			@Override
			public void onSuccess(String result) {
				mIBankCardWithdrawalsVerifyView.showDataLoadSuccess();
				mIBankCardWithdrawalsVerifyView.toNextActivity(new Bundle());
			}

			@Override
			public void onFailure(int errorNo, String msg) {
				mIBankCardWithdrawalsVerifyView.showDataLoadFailed(msg);
			}
			
			@Override
			public void onStart() {
				super.onStart();
				mIBankCardWithdrawalsVerifyView.showDataLoading();
			}

		});
	}
}
