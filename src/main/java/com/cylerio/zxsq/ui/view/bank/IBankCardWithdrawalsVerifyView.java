/*
 * Extends the BaseLoadView load states with a no-argument timeRun callback.
 */
package com.cylerio.zxsq.ui.view.bank;

import com.cylerio.zxsq.ui.view.BaseLoadView;

public interface IBankCardWithdrawalsVerifyView extends BaseLoadView{
	public void timeRun();
}
