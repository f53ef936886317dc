/*
 * Adds to BaseLoadView callbacks that take a money string and a bank name, show a toast and go
 * back.
 */
package com.cylerio.zxsq.ui.view.bank;

import com.cylerio.zxsq.ui.view.BaseLoadView;

public interface IBankCardWithdrawalsView extends BaseLoadView{
	public void setCanWithsdarwalsMoney(String money);
	public void SetBankCardName(String bankName);
	public void showToast(String toast);
	public void preBackActivity();
}
