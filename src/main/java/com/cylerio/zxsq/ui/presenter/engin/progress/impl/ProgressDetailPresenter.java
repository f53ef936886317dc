/*
 * Loads the progress details of one stage node of an order and updates two views from the reply: a
 * generic loading-state view and a detail view. The task tag and both views are fixed at
 * construction, and each call to getProgressDetail builds and sends a fresh task. On failure, the
 * generic view gets a reload click that repeats the same request with the same refresh flag, order
 * id and node id.
 */
package com.cylerio.zxsq.ui.presenter.engin.progress.impl;

import android.view.View;

import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.progress.ProgressDetail;
import com.cylerio.zxsq.http.task.engin.progress.ProgressDetailTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.presenter.engin.progress.IProgressDetailPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.progress.IProgressDetailView;

public class ProgressDetailPresenter implements IProgressDetailPre {
    private IProgressDetailView mProgressDetailView;
    private String mTaskTag;
    private NetBaseView mNetBaseView;

    public ProgressDetailPresenter(String taskTag,
                                   NetBaseView netBaseView,
                                   IProgressDetailView progressDetailView) {
        mTaskTag = taskTag;
        mNetBaseView = netBaseView;
        mProgressDetailView = progressDetailView;
    }

    @Override
    public void getProgressDetail(final boolean isRefresh,
                              final String orderId, final String nid) {
        ProgressDetailTask task = new ProgressDetailTask(mTaskTag, orderId, nid);
        task.setCallBack(new AbstractResponseHandler<ProgressDetail>() {
            @Override
            public void onSuccess(ProgressDetail result) {
                // A null body counts as empty. Both views are told, so that the state screen and
                // the detail screen stay in step.
                if (result != null) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mProgressDetailView.showProgressDetailInfoSuccess(isRefresh,result);
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                    mProgressDetailView.showProgressDetailInfoEmpty(isRefresh);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                mNetBaseView.showDataLoadFailed(isRefresh, error,
                        new MyOnClickListener(mTaskTag, "onReload") {
                            @Override
                            public void myOnClick(View v) {
                                // This recursive call starts a new task with the original
                                // arguments, so each reload gets its own set of callbacks.
                                getProgressDetail(isRefresh,orderId,nid);
                            }
                        });
                mProgressDetailView.showProgressDetailInfoFailure(isRefresh,error);
            }

            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }
        });
        task.send();
    }
}
