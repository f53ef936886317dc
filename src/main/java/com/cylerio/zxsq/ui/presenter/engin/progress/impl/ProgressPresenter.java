/*
 * Loads the stage list of an order's construction progress and updates two views from the reply: a
 * generic loading-state view and a progress view. The constructor fixes the task tag and both
 * views. Each getProgress call sends a new task whose callbacks show loading, then success, empty
 * or failure, and report the finish to the generic view. A failure also installs a reload click
 * that repeats the request with the same arguments.
 */
package com.cylerio.zxsq.ui.presenter.engin.progress.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.progress.MainProgressItems;
import com.cylerio.zxsq.http.task.engin.progress.ProgressTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.engin.progress.IProgressPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.progress.IProgressView;

public class ProgressPresenter implements IProgressPre {
    private IProgressView mProgressView;
    private String mTaskTag;
    private NetBaseView mNetBaseView;

    public ProgressPresenter(String taskTag,
                             NetBaseView netBaseView,
                             IProgressView progressView) {
        mTaskTag = taskTag;
        mNetBaseView = netBaseView;
        mProgressView = progressView;
    }

    @Override
    public void getProgress(final boolean isRefresh, final String orderId) {
        ProgressTask task = new ProgressTask(mTaskTag, orderId);
        task.setCallBack(new AbstractResponseHandler<MainProgressItems>() {
            @Override
            public void onSuccess(MainProgressItems result) {
                // Empty covers three cases: a null result, a null item list and a list of size
                // zero. Only a non-empty list is passed to the progress view.
                if (result!=null&&result.getItems()!= null && result.getItems().size() > 0) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mProgressView.showProgressInfoSuccess(isRefresh,result.getItems());
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                    mProgressView.showProgressInfoEmpty(isRefresh);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                mNetBaseView.showDataLoadFailed(isRefresh, error,
                        new MyOnClickListener(mTaskTag, "onReload") {
                            @Override
                            public void myOnClick(View v) {
                                // Reuses the captured refresh flag and order id, so a retry
                                // behaves like the original pull refresh or first load.
                                getProgress(isRefresh,orderId);
                            }
                        });
                mProgressView.showProgressInfoFailure(isRefresh,error);

            }

            @Override
            public void onFinish() {
                mNetBaseView.showDataLoadFinish(isRefresh);
            }

            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }
        });
        task.send();
    }
}
