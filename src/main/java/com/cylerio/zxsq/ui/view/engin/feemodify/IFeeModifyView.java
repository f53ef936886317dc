/*
 * Declares callbacks that take a FeeModifyAll snapshot to display, or an order id and number for
 * two pay destinations. Others signal add-and-reduce, payment or general outcomes, and some of
 * those carry a message.
 */
package com.cylerio.zxsq.ui.view.engin.feemodify;

import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyAll;

public interface IFeeModifyView {
	
	void updateUI(FeeModifyAll all);

	void onAddAndReduceSuccess();

	void onAddAndReduceFailure(String errorMsg);

	void onPayNothing();

	void onPayFailure();

	void toPayPage(long orderId, String orderNo );

	void toPayWallet(long orderId, String orderNo );

	void onFailure(String errorMsg);
	
	void onPaying();

}
