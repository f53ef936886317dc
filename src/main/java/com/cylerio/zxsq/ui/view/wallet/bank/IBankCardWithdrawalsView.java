/*
 * Extends BaseLoadView with callbacks that show the withdrawable money, a bank card name and a
 * toast message, and that go back.
 */
package com.cylerio.zxsq.ui.view.wallet.bank;

import com.cylerio.zxsq.ui.view.BaseLoadView;

public interface IBankCardWithdrawalsView extends BaseLoadView {

	public void setCanWithsdarwalsMoney(String money);
	
	public void SetBankCardName(String bankCardName);

	public void showToast(String message);

	public void preBackActivity();


}
