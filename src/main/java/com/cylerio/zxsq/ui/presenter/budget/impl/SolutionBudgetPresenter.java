/*
 * Presenter that loads a solution budget for a user and order and drives the page loading states.
 * The task's handler moves the NetBaseView through loading, success or empty, failure and finish
 * states. A non-null result is handed to the activity held in mActivity.
 */
package com.cylerio.zxsq.ui.presenter.budget.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.budget.SolutionBudget;
import com.cylerio.zxsq.http.task.budget.SolutionBudgetTask;
import com.cylerio.zxsq.ui.activity.budget.SolutionBudgetActivity;
import com.cylerio.zxsq.ui.presenter.budget.ISolutionBudgetPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.budget.ISolutionBudgetView;

public class SolutionBudgetPresenter implements ISolutionBudgetPre {

    private String mTaskTag;
    private NetBaseView mNetBaseView;
    private ISolutionBudgetView iSolutionBudgetView;
    /**
     * This is the same object as iSolutionBudgetView, cast in the constructor, and success data is
     * delivered through this reference.
     */
    private SolutionBudgetActivity mActivity;

    public SolutionBudgetPresenter(String taskTag, NetBaseView netBaseView,ISolutionBudgetView solutionBudgetView) {
        mTaskTag = taskTag;
        mNetBaseView = netBaseView;
        iSolutionBudgetView = solutionBudgetView;
        // The view passed in must be a SolutionBudgetActivity; otherwise this cast throws
        // ClassCastException at construction.
        mActivity = (SolutionBudgetActivity) iSolutionBudgetView;
    }


    @Override
    public void getSolutionBudgetInfo(boolean isRefresh, String user_id, String order_id) {
        SolutionBudgetTask solutionBudgetTask = new SolutionBudgetTask(mTaskTag,user_id,order_id);
        solutionBudgetTask.setCallBack(new AbstractHttpResponseHandler<SolutionBudget>() {

            @Override
            public void onStart() {
                super.onStart();
                mNetBaseView.showDataLoading(isRefresh);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mNetBaseView.showDataLoadFinish(isRefresh);
            }

            @Override
            public void onSuccess(SolutionBudget result) {
                // A null result shows the empty view, and the activity is not called.
                if (result != null) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mActivity.showSolutionBudgetSuccess(isRefresh, result);
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the NetBaseView hears about failures; the activity gets no failure
                // callback.
                mNetBaseView.showDataLoadFailed(isRefresh,msg);
            }
        });
        solutionBudgetTask.send();
    }
}
