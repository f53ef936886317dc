/*
 * Loads an order's quotation and submits contract delivery details for the plain quotation screen.
 * Each method builds a task with the shared mTaskTag, attaches an AbstractHttpResponseHandler and
 * sends it. Results go to two views: NetBaseView for generic loading, empty, failure and
 * wait-dialog states, and IQuotationView for the quotation itself.
 */
package com.cylerio.zxsq.rebuild.quotation.presenter.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.quotation.QuotationInfo;
import com.cylerio.zxsq.http.task.quotation.ApplyForContractTask;
import com.cylerio.zxsq.http.task.quotation.QuotationTask;
import com.cylerio.zxsq.rebuild.quotation.presenter.IQuotationPre;
import com.cylerio.zxsq.rebuild.quotation.view.IQuotationView;
import com.cylerio.zxsq.ui.view.NetBaseView;

public class QuotationPresenter implements IQuotationPre {


    /**
     * Passed to each task this presenter builds.
     */
    private String mTaskTag;
    private IQuotationView mBudgetView;
    private NetBaseView mNetBaseView;


    /**
     * NetBaseView is the second argument and the screen view the third.
     */
    public QuotationPresenter(String mTaskTag, NetBaseView mNetBaseView, IQuotationView mBudgetView) {
        this.mTaskTag = mTaskTag;
        this.mBudgetView = mBudgetView;
        this.mNetBaseView = mNetBaseView;
    }

    /**
     * A null result shows the empty view and skips showQuotationSuccess. On failure both views get
     * the error text, and the numeric code is ignored.
     */
    @Override
    public void getQuotationInfo(boolean isRefresh, String OrderId) {
        QuotationTask task = new QuotationTask(mTaskTag, OrderId);
        task.setCallBack(new AbstractHttpResponseHandler<QuotationInfo>() {
            @Override
            public void onSuccess(QuotationInfo result) {
                if (result != null) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mBudgetView.showQuotationSuccess(isRefresh, result);
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                mNetBaseView.showDataLoadFailed(isRefresh, error);
                mBudgetView.showQuotationFailure(isRefresh, error);
            }
        });
        task.send();
    }

    @Override
    public void applyForContract(final boolean isRefresh, String OrderId, String name, String mobile, String city, String address) {
        // Sent as QuotationConfirmationPresenter sends it; IQuotationView has no contract
        // callbacks, so a failure reaches the screen through NetBaseView only.
        ApplyForContractTask task = new ApplyForContractTask(mTaskTag, OrderId, name, mobile, city, address);
        // The handler only drives NetBaseView, so the outcome is shown through its dialog and
        // failure state alone.
        task.setCallBack(new AbstractHttpResponseHandler<String>() {
            // Nothing happens on success; the only visible change is the wait dialog closing in
            // onFinish.
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(int code, String error) {
                mNetBaseView.showDataLoadFailed(isRefresh, error);
            }

            // Paired with onStart, so the dialog it opened is closed again.
            @Override
            public void onFinish() {
                mNetBaseView.hideWaitDialog();
            }

            @Override
            public void onStart() {
                mNetBaseView.showWaitDialog("请稍后，正在提交合同配送信息...");
            }
        });
        task.send();
    }


}
