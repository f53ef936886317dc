/*
 * Loads an order's card record list through CardRecordTask and reports the outcome to two views:
 * the shared NetBaseView for loading state and ICardRecordView for the records. The request runs
 * through send, and results arrive only through the callback attached beforehand.
 */
package com.cylerio.zxsq.ui.presenter.engin.card.impl;

import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.card.CardRecordList;
import com.cylerio.zxsq.http.task.engin.card.CardRecordTask;
import com.cylerio.zxsq.ui.presenter.engin.card.ICardRecordPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.card.ICardRecordView;

/**
 * Description: 记卡续记流水Presenter层的实现类
 */
public class CardRecordPresenter implements ICardRecordPre {
	private String mTaskTag;
	private NetBaseView mNetBaseView;
	private ICardRecordView mCardRecordView;

	public CardRecordPresenter(String mTaskTag, NetBaseView mNetBaseView,
			ICardRecordView mCardRecordView) {
		super();
		this.mTaskTag = mTaskTag;
		this.mNetBaseView = mNetBaseView;
		this.mCardRecordView = mCardRecordView;
	}

	@Override
	public void getCardRecordInfo(final boolean isRefresh, String orderId) {
		CardRecordTask task = new CardRecordTask(mTaskTag, orderId);
		task.setCallBack(new AbstractResponseHandler<CardRecordList>() {

			@Override
			public void onStart() {
				mNetBaseView.showDataLoading(isRefresh);
			}

			@Override
			public void onFailure(int code, String error) {
				// A failure sends the same error text to both views.
				mNetBaseView.showDataLoadFailed(isRefresh, error);
				mCardRecordView.showCardRecordInfoFailure(isRefresh, error);
			}

			@Override
			public void onSuccess(CardRecordList result) {
				mNetBaseView.showDataLoadSuccess(isRefresh);
				// A null result, a null list or an empty list all end in showCardRecordInfoEmpty
				// rather than an error.
				if (result != null && result.getList() != null
						&& result.getList().size() > 0) {
					mCardRecordView.showCardRecordInfoSuccess(isRefresh,
							result.getList());
				} else {
					mCardRecordView.showCardRecordInfoEmpty(isRefresh);
				}
			}

		});
		task.send();
	}

}
