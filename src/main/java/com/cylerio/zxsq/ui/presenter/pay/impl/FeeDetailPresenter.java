/*
 * Fetches the fee breakdown for one order, payment stage and finance record through a single HTTP
 * task. It reports loaded, empty or failed results to the fee detail view and passes isRefresh to
 * each call so the view can tell a refresh from a first load.
 */
package com.cylerio.zxsq.ui.presenter.pay.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.pay.FeeDetail;
import com.cylerio.zxsq.http.task.npay.GetFeeDetailTask;
import com.cylerio.zxsq.ui.presenter.pay.IFeeDetailPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.pay.IFeeDetailView;

public class FeeDetailPresenter implements IFeeDetailPre {

    private IFeeDetailView mFeeDetailView;

    private String mTaskTag;

    private NetBaseView mNetBaseView;

    /**
     * 构造器
     * 
     * @param taskTag
     * @param netBaseView
     * @param feeDetailView
     *
     */
    public FeeDetailPresenter(String taskTag, NetBaseView netBaseView, IFeeDetailView feeDetailView) {
        mTaskTag = taskTag;
        mNetBaseView = netBaseView;
        mFeeDetailView = feeDetailView;
    }

    @Override
    public void getFeeDetail(final boolean isRefresh, final String orderId, String payStage, String financeId) {
        GetFeeDetailTask task = new GetFeeDetailTask(mTaskTag, orderId, payStage, financeId);
        task.setCallBack(new AbstractHttpResponseHandler<FeeDetail>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(FeeDetail feeDetail) {
                // A null body is treated as empty data, not as a failure.
                if (feeDetail == null) {
                    mFeeDetailView.showFeeDetailEmpty(isRefresh);
                } else {
                    mFeeDetailView.showFeeDetail(isRefresh, feeDetail);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The error code is dropped; only the message reaches the view.
                mFeeDetailView.showFeeDetailFailure(isRefresh, msg);
            }
        });
        task.send();
    }

}
