/*
 * Sends a check change record request and reports the outcome to the view as a single string. The
 * constructor stores the context and the view. Each call to checkChangeRecord builds a new task
 * from the context and its four arguments, attaches a callback and then sends it.
 */
package com.cylerio.zxsq.ui.presenter.engin.check.impl;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.engin.check.CheckChangeRecord;
import com.cylerio.zxsq.http.task.engin.check.CheckChangRecordTask;
import com.cylerio.zxsq.ui.presenter.engin.check.ICheckChangeRecordPre;
import com.cylerio.zxsq.ui.view.engin.check.ICheckChangRecordView;

/** 
 * @类描述： 施工节点质检记录
 *
 */
public class CheckChangeRecordPresenter implements ICheckChangeRecordPre {

	private Context mContext;
	private ICheckChangRecordView mCheckChangeRecordView;

	public CheckChangeRecordPresenter(Context context,
			ICheckChangRecordView checkChangeRecordView) {
		this.mContext = context;
		this.mCheckChangeRecordView = checkChangeRecordView;
	}

	@Override
	public void checkChangeRecord(String user_id, String order_id,
			String did, String check) {
		// The task is built from the Android context, not from a task tag as in the other
		// presenters.
		CheckChangRecordTask task = new CheckChangRecordTask(mContext,
				user_id, order_id, did, check);
		task.setCallBack(new AbstractHttpResponseHandler<CheckChangeRecord>() {

			@Override
			public void onSuccess(CheckChangeRecord content) {
				if (content != null) {
					// Any non-null body becomes the fixed string "200", whatever its fields hold.
					// A null body gives null, and a failure gives the error message, so the view
					// tells the three cases apart by value.
					mCheckChangeRecordView.checkChangeRecord("200");
				} else {
					mCheckChangeRecordView.checkChangeRecord(null);
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				mCheckChangeRecordView.checkChangeRecord(errorMsg);
			}

		});
		task.send();
	}
}
