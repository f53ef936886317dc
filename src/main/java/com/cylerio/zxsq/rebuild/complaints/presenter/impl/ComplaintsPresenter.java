/*
 * Sends complaint label and complaint submit requests and forwards each outcome to two views. The
 * IComplaintsView receives the parsed result or the error message, and the NetBaseView's
 * showDataEmptyView is called with true on a non-null result and false on failure. Both views and
 * the label task's tag are fixed at construction, while each submit call takes its own tag. A
 * request that succeeds with a null result reaches neither view.
 */
package com.cylerio.zxsq.rebuild.complaints.presenter.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.complaints.ComplaintsLableInfoRoot;
import com.cylerio.zxsq.http.bean.complaints.ComplaintsSubmitResult;
import com.cylerio.zxsq.http.task.complaints.ComplaintsLableTask;
import com.cylerio.zxsq.http.task.complaints.ComplaintsSubmitTask;
import com.cylerio.zxsq.rebuild.complaints.presenter.IComplaintsPre;
import com.cylerio.zxsq.rebuild.complaints.view.IComplaintsView;
import com.cylerio.zxsq.ui.view.NetBaseView;

public class ComplaintsPresenter implements IComplaintsPre {

    private IComplaintsView mIComplaintsView;
    private String mTaskTag;
    private NetBaseView mNetBaseView;

    public ComplaintsPresenter(String taskTag, NetBaseView netBaseView, IComplaintsView iComplaintsView) {
        mTaskTag = taskTag;
        mIComplaintsView = iComplaintsView;
        mNetBaseView = netBaseView;
    }

    @Override
    public void getComplaintsLableData(String comment_key) {

        // 按照页面消息获取其标签内容，根据comment_key来走
        ComplaintsLableTask lableTask = new ComplaintsLableTask(mTaskTag, comment_key);
        lableTask.setCallBack(new AbstractHttpResponseHandler<ComplaintsLableInfoRoot>() {
            @Override
            public void onSuccess(ComplaintsLableInfoRoot lableInfoRoot) {
                if (lableInfoRoot != null) {
                    mIComplaintsView.showComplaintsLableSuccess(lableInfoRoot);
                    mNetBaseView.showDataEmptyView(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                mIComplaintsView.showComplaintsLableFailure(message);
                // showDataEmptyView gets false on any failure, whatever the error code, and the
                // code itself is not passed on to the view.
                mNetBaseView.showDataEmptyView(false);
            }
        });
        lableTask.send();
    }

    @Override
    public void submitComplaintsData(String taskTag, String operator_id, String score, String content,
                                     String comment_key, String order_id, String site_id, String dispute_id,
                                     String relation_reasons) {
        // All nine strings go to the task in the interface's order, and a new task is sent on
        // every call, so repeated calls send repeated submissions.
        ComplaintsSubmitTask submitTask = new ComplaintsSubmitTask(taskTag, operator_id, score,
                content, comment_key, order_id, site_id, dispute_id, relation_reasons);
        submitTask.setCallBack(new AbstractHttpResponseHandler<ComplaintsSubmitResult>() {
            @Override
            public void onSuccess(ComplaintsSubmitResult submitTaskResult) {
                if (submitTaskResult != null) {
                    mIComplaintsView.showComplaintsSubmitSuccess(submitTaskResult);
                    mNetBaseView.showDataEmptyView(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                mIComplaintsView.showComplaintsSubmitFailure(message);
                mNetBaseView.showDataEmptyView(false);
            }
        });
        submitTask.send();
    }

}
