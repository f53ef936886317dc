package com.cylerio.zxsq.ui.view.wallet.bank;

/**
 * 我的钱包View
 * 
 */
public interface IMyCashView {
	/**
	 * 
	 * <p>
	 * Title: showSuccessCanWithsdarwalsMoney
	 * </p>
	 * <p>
	 * Description: 可提现金额显示
	 * </p>
	 * 
	 * @param isRefresh
	 * @param money
	 */
	void showSuccessCanWithsdarwalsMoney(boolean isRefresh, String money);

	/**
	 * 
	 * <p>
	 * Title: showFailureCanWithsdarwalsMoney
	 * </p>
	 * <p>
	 * Description: 显示可提现金额失败
	 * </p>
	 * 
	 * @param isRefresh
	 * @param message
	 */
	void showFailureCanWithsdarwalsMoney(boolean isRefresh, String message);
}
