/*
 * Contract for loading the amount a user can withdraw, with a refresh flag.
 */
package com.cylerio.zxsq.ui.presenter.wallet.bank;

public interface IMyCashPre {

	void getWithDrawals(boolean isRefresh);
}
