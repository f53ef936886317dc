/*
 * Loads one add-and-reduce detail and drives both the shared loading-state view and the detail
 * view. onStart puts NetBaseView into its loading state. A non-null result marks the load
 * successful and then hands the data to the detail view. A null result shows only the empty view.
 * A failure is reported to both views with the server message. No wait dialog is used and onFinish
 * is not overridden.
 */
package com.cylerio.zxsq.ui.presenter.engin.addandredeuce.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceDetail;
import com.cylerio.zxsq.http.task.engin.addandreduce.AddAndReduceDetailTask;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.IAddAndReduceDetailPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IAddAndReduceDetailView;

public class AddAndReduceDetailPresenter implements IAddAndReduceDetailPre {

    private String mTaskTag;

    private NetBaseView mNetBaseView;

    private IAddAndReduceDetailView mAddAndReduceDetailView;

    public AddAndReduceDetailPresenter(String taskTag, NetBaseView netBaseView, IAddAndReduceDetailView addAndReduceDetailView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.mAddAndReduceDetailView = addAndReduceDetailView;
    }

    @Override
    public void getAddAndReduceDetail(final boolean isRefresh, String id) {
        AddAndReduceDetailTask addAndReduceDetailTask = new AddAndReduceDetailTask(mTaskTag, id);
        addAndReduceDetailTask.setCallBack(new AbstractHttpResponseHandler<AddAndReduceDetail>() {
            @Override
            public void onSuccess(AddAndReduceDetail data) {
                // A null body counts as empty, not as a failure, and the detail view gets no call
                // at all in that case, so it cannot expect one callback per request.
                if (data != null) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mAddAndReduceDetailView.getAddAndReduceInventorySuccess(isRefresh, data);
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                mNetBaseView.showDataLoadFailed(isRefresh, msg);
                mAddAndReduceDetailView.getAddAndReduceInventoryFailure(isRefresh, msg);
            }

            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }
        });
        addAndReduceDetailTask.send();
    }
}
