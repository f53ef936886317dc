/*
 * Fetches the schedule change record for an order and user and passes it to the change record
 * view. It builds its task from a Context rather than a task tag and holds no NetBaseView, so it
 * shows no loading or wait states. On success it calls showChangeRecord, passing null when the
 * body is null. On failure it reports the message to the view and logs it.
 */
package com.cylerio.zxsq.ui.presenter.engin.arrange.impl;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.engin.arrange.ScheduleChangeRecordInfo;
import com.cylerio.zxsq.http.task.engin.arrange.ScheduleChangeRecordTask;
import com.cylerio.zxsq.ui.presenter.engin.arrange.IChangeRecordPre;
import com.cylerio.zxsq.ui.view.engin.arrange.IChangeRecordView;
import com.cylerio.zxsq.utils.LogUtil;

public class ChangeRecordPresenter implements IChangeRecordPre {
    private Context mContext;

    private IChangeRecordView mChangeRecordView;

    public ChangeRecordPresenter(Context context, IChangeRecordView view) {
        this.mContext = context;
        this.mChangeRecordView = view;
    }

    @Override
    public void getChangeRecord(String orderId, String userId) {
        ScheduleChangeRecordTask task = new ScheduleChangeRecordTask(mContext, orderId, userId);
        task.setCallBack(new AbstractHttpResponseHandler<ScheduleChangeRecordInfo>() {
            @Override
            public void onSuccess(ScheduleChangeRecordInfo data) {
                // The view must accept a null record, because a null body is forwarded as-is
                // rather than reported as empty or as a failure.
                if (data != null) {
                    LogUtil.d("result:" + data.toString());
                    mChangeRecordView.showChangeRecord(data);
                } else {
                    mChangeRecordView.showChangeRecord(null);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                mChangeRecordView.showDataLoadFailed(msg);
                LogUtil.d(msg);
            }
        });
        task.send();
    }
}
