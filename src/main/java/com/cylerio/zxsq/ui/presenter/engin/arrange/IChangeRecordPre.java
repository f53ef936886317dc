/*
 * Declares one call that fetches the schedule change record for an order and user.
 */
package com.cylerio.zxsq.ui.presenter.engin.arrange;

public interface IChangeRecordPre {

	void getChangeRecord(String orderId,String userId);

}
