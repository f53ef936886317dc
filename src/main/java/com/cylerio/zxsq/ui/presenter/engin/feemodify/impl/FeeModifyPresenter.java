/*
 * Sends fee-change requests to the server and passes each outcome to one shared screen view. A
 * single instance is shared through getFeeModifyPresenter, and setIFeeModifyView must be called
 * before any request whose reply should reach a screen; the callbacks drop replies that arrive
 * while no view is set. Loading the cost list, approving, rejecting or cancelling a change item,
 * and starting a payment each build one task, attach a callback and send it. The three change-item
 * actions differ only in the status string they pass to the same task.
 */
package com.cylerio.zxsq.ui.presenter.engin.feemodify.impl;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyAll;
import com.cylerio.zxsq.http.bean.engin.feemodify.OrderPay;
import com.cylerio.zxsq.http.task.engin.addandreduce.AddAndReduceAffirmTask;
import com.cylerio.zxsq.http.task.engin.feemodify.FeeModifyCostTask;
import com.cylerio.zxsq.http.task.engin.feemodify.FeeModifyPayTask;
import com.cylerio.zxsq.ui.presenter.engin.feemodify.IFeeModifylistPre;
import com.cylerio.zxsq.ui.view.engin.feemodify.IFeeModifyView;

public class FeeModifyPresenter implements IFeeModifylistPre {

    /**
     * Created when the class loads, so every caller shares this instance and the single view slot
     * below.
     */
    private static FeeModifyPresenter feeModifyPresenter = new FeeModifyPresenter();
    private IFeeModifyView mIFeeModifyView;

    /**
     * Replaces any view set earlier, so replies to requests already sent go to whichever view is
     * set when they arrive.
     */
    public void setIFeeModifyView(IFeeModifyView mIFeeModifyView){
        this.mIFeeModifyView = mIFeeModifyView;
    }

    /** Forgets the view if it is the one set, so that a destroyed screen is not kept. */
    public void removeIFeeModifyView(IFeeModifyView view){
        // Compares by reference, so a screen that is leaving cannot clear a view that a newer
        // screen has already set.
        if (mIFeeModifyView == view) {
            mIFeeModifyView = null;
        }
    }

    public static synchronized FeeModifyPresenter getFeeModifyPresenter(){
        return feeModifyPresenter;
    }
    @Override
    public void getFeeMofiyCostList(Context context,String orderID) {
        FeeModifyCostTask feeModifyCostTask = new FeeModifyCostTask(context,orderID);
        feeModifyCostTask.setCallBack(new AbstractHttpResponseHandler<FeeModifyAll>() {
            @Override
            public void onSuccess(final FeeModifyAll result) {
                // The reply can come back after the screen has removed itself, which is why the
                // view is checked for null first.
                if (mIFeeModifyView == null) return;
                mIFeeModifyView.updateUI(result);
            }

            @Override
            public void onFailure(int code, String error) {
                    if (mIFeeModifyView == null) return;
                    mIFeeModifyView.onFailure(error);
            }
        });
        feeModifyCostTask.send();
    }

    @Override
    public void operaterAgree(String id,String order_id) {
        executeChangeItem(id, order_id, AGREE_OPERATER_STATUS);
    }


    @Override
    public void operaterDisagree(String id,String order_id) {
        executeChangeItem(id, order_id, DISAGREE_OPERATER_STATUS);
    }

    @Override
    public void cancelChangeItem(String id, String order_id) {
        executeChangeItem(id, order_id, CANCEL_CHANGE_ITEM);
    }

    /**
     * Approve, reject and cancel all come here with their own status constant, and they share the
     * same success and failure callbacks on the view.
     */
    private void executeChangeItem(String id,String order_id,String operaterID) {
        AddAndReduceAffirmTask addAndReduceAffirmTask = new AddAndReduceAffirmTask("AddAndReduceAffirmTask",id,order_id,operaterID);
        addAndReduceAffirmTask.setCallBack(new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                if (mIFeeModifyView == null) return;
                mIFeeModifyView.onAddAndReduceSuccess();
            }

            @Override
            public void onFailure(int code, String error) {
                if (mIFeeModifyView == null) return;
                mIFeeModifyView.onAddAndReduceFailure(error);
            }
        });
        addAndReduceAffirmTask.send();
    }

    @Override
    public void payOrRefund2Wallet(String order_id,String stage_id,final String nodeID) {
        // Tells the view that a payment is under way before the request is built, so a view must
        // already be set when this is called.
        mIFeeModifyView.onPaying();
        FeeModifyPayTask feeModifyPayTask = new FeeModifyPayTask("FeeModifyPayTask",order_id,stage_id);
        feeModifyPayTask.setCallBack(new AbstractHttpResponseHandler<OrderPay>() {
            @Override
            public void onSuccess(OrderPay result) {
                if (mIFeeModifyView == null) return;
                long financeId = result.getOrder_finance_id();
                // The three tests cannot overlap. A finance id of 42 opens the pay page with 42
                // and nodeID. A value of 0 reports that there is nothing to pay, and -1 goes to
                // the wallet. Any other negative value reaches no view method.
                if(financeId > 0){
                    mIFeeModifyView.toPayPage(financeId,nodeID);
                }
                if(financeId == 0){
                    mIFeeModifyView.onPayNothing();
                }
                if(financeId == -1){
                    mIFeeModifyView.toPayWallet(financeId, nodeID);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (mIFeeModifyView == null) return;
                mIFeeModifyView.onPayFailure();
            }
        });
        feeModifyPayTask.send();
    }
}
