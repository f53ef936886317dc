/*
 * Prepares the withdrawal screen by loading the user's saved bank card and then the bank list,
 * then joins them into a label of bank name plus the card's last four digits. The card-info
 * request starts the bank-list request from its onFinish, so the two run one after the other.
 * mBankList and mBankCardInfo are the shared state: the list handler fills in the card's bank
 * name, hanleActivityResult replaces the card, and hanleBtnClick packs both into a Bundle for the
 * next screen.
 */
package com.cylerio.zxsq.ui.presenter.wallet.bank.impl;

import android.content.Context;
import android.os.Bundle;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.wallet.bank.BandkItem;
import com.cylerio.zxsq.http.bean.wallet.bank.Bank;
import com.cylerio.zxsq.http.bean.wallet.bank.BankCardInfo;
import com.cylerio.zxsq.manager.BankManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.BasePresenter;
import com.cylerio.zxsq.ui.presenter.wallet.bank.IWithdrawalsPre;
import com.cylerio.zxsq.ui.view.wallet.bank.IBankCardWithdrawalsView;
import com.cylerio.zxsq.utils.Util;

import java.io.Serializable;
import java.util.List;

public class WithdrawalsPresenter extends BasePresenter implements
		IWithdrawalsPre {

	private IBankCardWithdrawalsView mIBankCardWithdrawalsView;
	private BankManager mBankManager;
	/**
	 * Set only by a successful bank-list response; it is null before that.
	 */
	private List<BandkItem> mBankList;
	private BankCardInfo mBankCardInfo;
	public WithdrawalsPresenter(Context context,
			IBankCardWithdrawalsView iBankCardWithdrawalsView) {
		super(context);
		this.mIBankCardWithdrawalsView = iBankCardWithdrawalsView;
		mBankManager = BankManager.getInstance();
	}

	@Override
	public void getCardInfo(final int version) {
		mBankManager.httpRequestGetBankCardInfo(mContext, version,
				new ManagerResponseHandler<BankCardInfo>() {

					@Override
					public void onSuccess(BankCardInfo result) {
						// Only cached here; the label is built later, once the bank list can
						// resolve the bank id to a name.
						mBankCardInfo = result;
					}

					@Override
					public void onFailure(int errorNo, String msg) {
						mIBankCardWithdrawalsView.showDataLoadFailed(msg);
					}

					@Override
					public void onStart() {
						mIBankCardWithdrawalsView.showDataLoading();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Starting the list request here, and not in parallel, means the list
						// handler sees the card info stored above.
						getCardList(version);
					}
				});
	}

	/**
	 * <p>
	 * 介绍 根据id获取银行名称
	 * </p>
	 */
	private String getCardById(String bankId, List<BandkItem> bankList) {
		// Returns the name of the first item whose id equals bankId, skipping items with an empty
		// name or id; the result is null when none matches.
		for (BandkItem item : bankList) {
			if (!TextUtils.isEmpty(item.getBank_name())
					&& !TextUtils.isEmpty(item.getBank_id())) {
				if (bankId.equals(item.getBank_id())) {
					return item.getBank_name();
				}
			}
		}
		return null;

	}

	@Override
	public void getCardList(final int version) {
		mBankManager.httpRequestGetBankList(mContext, version,
				new ManagerResponseHandler<Bank>() {

					@Override
					public void onSuccess(Bank result) {
						mBankList = result.getItems();
						mIBankCardWithdrawalsView.showDataLoadSuccess();
						if (mBankCardInfo != null) {
							if (!TextUtils.isEmpty(mBankCardInfo.getBank_id())) {
								String name = getCardById(mBankCardInfo.getBank_id(),mBankList);
								// The resolved name is written back into the cached card so it
								// travels with it in hanleBtnClick; it is null if the id is not in
								// the list.
								mBankCardInfo.setBank_name(name);
								handleBankCardInfo(name, mBankCardInfo.getCard_no());
							} else {
								mIBankCardWithdrawalsView
										.SetBankCardName(null);
							}
						} else {
							mIBankCardWithdrawalsView.SetBankCardName(null);
						}
					}

					@Override
					public void onFailure(int errorNo, String msg) {
						mIBankCardWithdrawalsView.showDataLoadFailed(msg);
					}

					@Override
					public void onStart() {
						mIBankCardWithdrawalsView.showDataLoading();
					}

				});
	}

	@Override
	public void hanleMoney(String amount) {
		String showMoney = Util.formatMoneyFromFToY(amount) + "元";
		mIBankCardWithdrawalsView.setCanWithsdarwalsMoney(showMoney);
	}

	@Override
	public Bundle hanleBtnClick() {
		Bundle bundle = new Bundle();
		// Either value may be null if its request has not yet succeeded.
		bundle.putSerializable("bank_item", (Serializable) mBankList);
		bundle.putSerializable("bank_card_info", mBankCardInfo);
		return bundle;
	}
	
	/**
	 * <p>介绍 处理保存银行卡信息</p>
	 */
	public void handleBankCardInfo(String bankName,String bankCode){
		if(!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankCode)){
			// Example: name N with card 6222001234567890 gives N(尾号7890).
			mIBankCardWithdrawalsView.SetBankCardName(bankName  + "(尾号"  + bankCode.substring(bankCode.length() - 4,bankCode.length()) + ")");
		}else{
			mIBankCardWithdrawalsView.SetBankCardName(null);
		}
	}

	public void hanleActivityResult(BankCardInfo cardInfo){
		this.mBankCardInfo = cardInfo;
		handleBankCardInfo(cardInfo.getBank_name(),cardInfo.getCard_no());
	}
}
