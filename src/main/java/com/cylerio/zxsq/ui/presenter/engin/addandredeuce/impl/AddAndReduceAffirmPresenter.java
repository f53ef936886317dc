/*
 * Sends the add-and-reduce confirmation request and reports the outcome to the confirm view. Each
 * call builds a fresh AddAndReduceAffirmTask with the stored task tag, attaches a callback and
 * then sends it. The callback's onStart shows a blocking wait dialog on the shared NetBaseView and
 * its onFinish hides it. Success and failure go to the confirm view, with the caller's isRefresh
 * flag passed through unchanged.
 */
package com.cylerio.zxsq.ui.presenter.engin.addandredeuce.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.task.engin.addandreduce.AddAndReduceAffirmTask;
import com.cylerio.zxsq.ui.presenter.engin.addandredeuce.IAddAndReduceAffirmPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IAddAndReduceAffirmView;

public class AddAndReduceAffirmPresenter implements IAddAndReduceAffirmPre {

    private String mTaskTag;

    private NetBaseView mNetBaseView;

    private IAddAndReduceAffirmView mAddAndReduceAffirmView;

    public AddAndReduceAffirmPresenter(String taskTag, NetBaseView netBaseView, IAddAndReduceAffirmView addAndReduceAffirmView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.mAddAndReduceAffirmView = addAndReduceAffirmView;
    }

    /**
     * The presenter keeps no per-request state, so isRefresh is captured as final and only echoed
     * back; overlapping calls each report on their own.
     */
    @Override
    public void addAndReduceAffirm(final boolean isRefresh, String id, String order_id, String status) {
        AddAndReduceAffirmTask addAndReduceAffirmTask = new AddAndReduceAffirmTask(mTaskTag, id, order_id, status);
        addAndReduceAffirmTask.setCallBack(new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                mAddAndReduceAffirmView.showAddAndReduceAffirmSuccess(isRefresh);
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                mAddAndReduceAffirmView.showAddAndReduceAffirmFailure(isRefresh, msg);
            }

            @Override
            public void onStart() {
                mNetBaseView.showWaitDialog("请稍后...");
            }

            @Override
            public void onFinish() {
                mNetBaseView.hideWaitDialog();
            }
        });
        addAndReduceAffirmTask.send();
    }
}
