/*
 * Runs two independent HTTP tasks under the same tag: one fetches the list of refund reasons, the
 * other submits a refund for an order. Results go to the refund reason view. The exception is a
 * failed refund submission, which is shown as a toast using the stored context.
 */
package com.cylerio.zxsq.ui.presenter.pay.impl;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.order.RefundReason;
import com.cylerio.zxsq.http.task.order.ApplyRefundReasonTask;
import com.cylerio.zxsq.http.task.order.ApplyRefundTask;
import com.cylerio.zxsq.ui.presenter.pay.IApplyRefund;
import com.cylerio.zxsq.ui.view.pay.IRefundReasonListView;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;

public class ApplyRefundReasonPresenter implements IApplyRefund {

    private Context mContext;

    private String mTag;

    private IRefundReasonListView mReasonView;
    
    public ApplyRefundReasonPresenter(Context context, String tag, IRefundReasonListView reasonView) {
        mContext = context;
        mTag = tag;
        mReasonView = reasonView;
    }

    @Override
    public void showApplyRefundReason() {
        ApplyRefundReasonTask task = new ApplyRefundReasonTask(mTag);
        task.setCallBack(new AbstractHttpResponseHandler<RefundReason>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(RefundReason result) {
                // A null result is dropped silently, so the view gets neither a reason list nor a
                // failure call.
                if (result != null) {
                    mReasonView.showRefundReason(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed reason request is reported through applyRefundFailure, the same view
                // method family used for refund outcomes.
                mReasonView.applyRefundFailure(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.send();
    }

    @Override
    public void applyRefund(String order_id, String user_id, String refundReason) {
        ApplyRefundTask mTask = new ApplyRefundTask(mTag,order_id,user_id,refundReason);
        mTask.setCallBack(new AbstractHttpResponseHandler<String>() {

            @Override
            public void onSuccess(String result) {
                // The raw response string is handed to the view unparsed.
                mReasonView.applyRefundSuccess(result);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Refund failures bypass the view; the message is passed through Util.jsonConvert
                // before it is toasted.
                ToastUtil.showMessage(mContext, Util.jsonConvert(msg));
            }
        });
        mTask.send();
    }

}
