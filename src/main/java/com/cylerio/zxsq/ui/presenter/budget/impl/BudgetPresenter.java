/*
 * Presenter that runs three budget network tasks (load, reject and pay) and routes their callbacks
 * to two views. Each method builds a task with the shared task tag, attaches an
 * AbstractHttpResponseHandler, then sends it. Loading uses the NetBaseView's page-level loading,
 * empty and failure states. Reject and pay instead use a wait dialog and report outcomes only to
 * the IBudgetView. The isRefresh flag is passed through unchanged to every view call.
 */
package com.cylerio.zxsq.ui.presenter.budget.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.budget.Budget;
import com.cylerio.zxsq.http.bean.norder.OfferReject;
import com.cylerio.zxsq.http.bean.norder.QuotePayInfo;
import com.cylerio.zxsq.http.task.budget.BudgetTask;
import com.cylerio.zxsq.http.task.budget.RejectBudgetTask;
import com.cylerio.zxsq.http.task.npay.QuotePayTask;
import com.cylerio.zxsq.ui.presenter.budget.IBudgetPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.budget.IBudgetView;

public class BudgetPresenter implements IBudgetPre {

    /**
     * Tag passed to every task this presenter creates.
     */
    private String mTaskTag;
    private IBudgetView mBudgetView;
    private NetBaseView mNetBaseView;

    public BudgetPresenter(String taskTag, NetBaseView netBaseView,
                           IBudgetView budgetView) {
        mTaskTag = taskTag;
        mBudgetView = budgetView;
        mNetBaseView = netBaseView;
    }

    @Override
    public void getBudgetInfo(boolean isRefresh, String user_id) {
        // There is no onFinish override here, so the loading state ends only through the success,
        // empty or failure calls below.
        BudgetTask task = new BudgetTask(mTaskTag, user_id);
        task.setCallBack(new AbstractHttpResponseHandler<Budget>() {
            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }

            @Override
            public void onSuccess(Budget result) {
                // A null result counts as empty data: only the NetBaseView is told, and the budget
                // view gets no call.
                if (result != null) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mBudgetView.showBudgetSuccess(isRefresh, result);
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is reported to both views with the same message.
                mNetBaseView.showDataLoadFailed(isRefresh, msg);
                mBudgetView.showBudgetFailure(isRefresh, msg);
            }
        });

        task.send();
    }

    @Override
    public void rejectBudget(final boolean isRefresh, String order_id) {
        RejectBudgetTask task = new RejectBudgetTask(mTaskTag, order_id);
        task.setCallBack(new AbstractHttpResponseHandler<OfferReject>() {
            @Override
            public void onStart() {
                // Reject shows a wait dialog instead of the page loading state, and onFinish hides
                // it.
                mNetBaseView.showWaitDialog("请稍后...");
            }

            @Override
            public void onFinish() {
                mNetBaseView.hideWaitDialog();
            }

            @Override
            public void onSuccess(OfferReject result) {
                // Unlike getBudgetInfo, there is no null check here; the result is passed to the
                // view as received.
                mBudgetView.rejectBudgetSuccess(isRefresh, result);
            }

            @Override
            public void onFailure(int code, String msg) {
                mBudgetView.rejectBudgetFailure(isRefresh, msg);
            }
        });
        task.send();
    }

    @Override
    public void payBudget(final boolean isRefresh, String order_id) {
        // This follows the same wait-dialog pattern as rejectBudget, but for the quote payment
        // task of the order.
        QuotePayTask quotePayTask = new QuotePayTask(mTaskTag, order_id);
        quotePayTask.setCallBack(new AbstractHttpResponseHandler<QuotePayInfo>() {

            @Override
            public void onStart() {
                super.onStart();
                mNetBaseView.showWaitDialog("请稍后...");
            }

            @Override
            public void onFinish() {
                mNetBaseView.hideWaitDialog();
            }

            @Override
            public void onSuccess(QuotePayInfo result) {
                mBudgetView.payBudgetSuccess(isRefresh, result);
            }

            @Override
            public void onFailure(int code, String msg) {
                mBudgetView.payBudgetFailure(isRefresh, msg);
            }
        });
        quotePayTask.send();
    }
}
