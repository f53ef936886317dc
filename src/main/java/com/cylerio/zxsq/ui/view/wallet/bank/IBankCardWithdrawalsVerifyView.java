/*
 * Adds one no-argument timeRun callback to BaseLoadView.
 */
package com.cylerio.zxsq.ui.view.wallet.bank;

import com.cylerio.zxsq.ui.view.BaseLoadView;

public interface IBankCardWithdrawalsVerifyView extends BaseLoadView {

	public void timeRun();

}
