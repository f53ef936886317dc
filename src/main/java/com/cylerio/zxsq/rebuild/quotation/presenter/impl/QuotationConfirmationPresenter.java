/*
 * Serves three presenter interfaces at once by turning each request into a network task, or for
 * payBudget a direct view call. Each task is built with the shared mTaskTag, given an
 * AbstractHttpResponseHandler and sent. Its callbacks split the outcome between two views:
 * NetBaseView gets the generic success, empty, failure and wait-dialog states, and
 * IQuotationConfirmationView gets the screen-specific data and errors. Callbacks capture isRefresh
 * and hand it on unchanged.
 */
package com.cylerio.zxsq.rebuild.quotation.presenter.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.quotation.HonbaoInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationAddrInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationInfo;
import com.cylerio.zxsq.http.bean.quotation.QuotationPayInfo;
import com.cylerio.zxsq.http.task.quotation.ApplyForContractTask;
import com.cylerio.zxsq.http.task.quotation.HongbaoTask;
import com.cylerio.zxsq.http.task.quotation.QuotationConfirmationOrderTask;
import com.cylerio.zxsq.http.task.quotation.QuotationTask;
import com.cylerio.zxsq.rebuild.quotation.presenter.IQuotationConfirmationPre;
import com.cylerio.zxsq.rebuild.quotation.presenter.IQuotationHongbaoPre;
import com.cylerio.zxsq.rebuild.quotation.presenter.IQuotationPre;
import com.cylerio.zxsq.rebuild.quotation.view.IQuotationConfirmationView;
import com.cylerio.zxsq.ui.view.NetBaseView;

public class QuotationConfirmationPresenter implements IQuotationConfirmationPre, IQuotationPre, IQuotationHongbaoPre {


    /**
     * Passed to every task this presenter creates.
     */
    private String mTaskTag;
    private IQuotationConfirmationView mBudgetView;
    private NetBaseView mNetBaseView;


    /**
     * NetBaseView comes second and the screen view third, so callers must not swap them.
     */
    public QuotationConfirmationPresenter(String mTaskTag, NetBaseView mNetBaseView, IQuotationConfirmationView mBudgetView) {
        this.mTaskTag = mTaskTag;
        this.mBudgetView = mBudgetView;
        this.mNetBaseView = mNetBaseView;
    }


    /**
     * A null result counts as empty: only NetBaseView is told, and the screen view gets no address
     * callback. A failure reaches both views with the error text; the numeric code is dropped.
     */
    @Override
    public void getQuotationAddressInfo(boolean isRefresh, String OrderId) {
        QuotationConfirmationOrderTask task = new QuotationConfirmationOrderTask(mTaskTag, OrderId);
        task.setCallBack(new AbstractHttpResponseHandler<QuotationAddrInfo>() {
            @Override
            public void onSuccess(QuotationAddrInfo result) {
                if (result != null) {
                    mNetBaseView.showDataLoadSuccess(isRefresh);
                    mBudgetView.showQuotationAddressSuccess(isRefresh, result);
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

    /**
     * No request is made; the pay info goes straight back to the view as a success.
     */
    @Override
    public void payBudget(boolean isRefresh, QuotationPayInfo payString) {
        mBudgetView.payBudgetSuccess(isRefresh, payString);
    }

    /**
     * Follows the same path as getQuotationAddressInfo, but through QuotationTask, delivering a
     * QuotationInfo to showQuotationSuccess.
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

    /**
     * The wait dialog is shown in onStart and hidden in onFinish. Success ignores the response
     * string and does not call showDataLoadSuccess; failure reports to both views.
     */
    @Override
    public void applyForContract(boolean isRefresh, String OrderId, String name, String mobile, String city, String address) {
        ApplyForContractTask task = new ApplyForContractTask(mTaskTag, OrderId, name, mobile, city, address);
        task.setCallBack(new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                mBudgetView.showApplyForContractSuccess(isRefresh);

            }

            @Override
            public void onFailure(int code, String error) {
                mNetBaseView.showDataLoadFailed(isRefresh, error);
                mBudgetView.showApplyForContractFailure(isRefresh, error);
            }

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

    /**
     * The three arguments reach HongbaoTask in the order received, whatever the interface calls
     * them.
     */
    @Override
    public void getH5Url(String userid, String site_id, String urlkey) {
        HongbaoTask task = new HongbaoTask(mTaskTag, userid, site_id, urlkey);
        task.setCallBack(new AbstractHttpResponseHandler<HonbaoInfo>() {

            // A null result produces no callback at all, so the view sees neither success nor
            // failure.
            @Override
            public void onSuccess(HonbaoInfo result) {
                if (result != null)
                    mBudgetView.HongbaoSuccess(result);
            }

            // Only the screen view hears of a failure; NetBaseView shows no failure state here.
            @Override
            public void onFailure(int code, String error) {
                mBudgetView.HongbaoFailure(error);
            }

        });
        task.send();
    }
}
