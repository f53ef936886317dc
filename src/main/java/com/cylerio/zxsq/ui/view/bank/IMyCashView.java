/*
 * Reports either the withdrawable amount or a failure message, each with an isRefresh flag.
 */
package com.cylerio.zxsq.ui.view.bank;

public interface IMyCashView {

	public void showSuccessCanWithsdarwalsMoney(boolean isRefresh,String withdrawlabeAmount);
	
	public void showFailureCanWithsdarwalsMoney(boolean isRefresh,String msg);

}
