package com.cylerio.zxsq.ui.view.pay;

/**
 * 
 * 支付成功界面View
 * 
 */
public interface IPaySuccessView {

	/**
	 * 
	 * <p>
	 * Title: showShareDialog
	 * </p>
	 * <p>
	 * Description: 显示分享桌面
	 * </p>
	 * 
	 */
	void showShareDialog(String message);

	/**
	 * 
	 * <p>
	 * Title: showNotifyForemanFailure
	 * </p>
	 * <p>
	 * Description: 通知工长失败
	 * </p>
	 * 
	 */
	void showNotifyForemanFailure();

	/**
	 * 
	 * <p>
	 * Title: showNotifyForemanSuccess
	 * </p>
	 * <p>
	 * Description: 通知工长成功
	 * </p>
	 * 
	 */
	void showNotifyForemanSuccess();

}
