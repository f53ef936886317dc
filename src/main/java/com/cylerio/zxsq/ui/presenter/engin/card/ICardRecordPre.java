/*
 * Contract for loading an order's card record history.
 */
package com.cylerio.zxsq.ui.presenter.engin.card;

/**
 * Description: 记卡续记流水Presenter层的接口
 */
public interface ICardRecordPre {
	void getCardRecordInfo(boolean isRefresh, String orderId);
}
