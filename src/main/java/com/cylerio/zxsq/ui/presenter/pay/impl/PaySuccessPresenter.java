/*
 * Handles the steps after a successful payment: notifying the foreman with an HTTP task built from
 * the finance id, and fetching the share amount for a key to offer a share dialog. Notification
 * progress shows as a wait dialog on the NetBaseView, and the outcome of each request goes to the
 * pay success view.
 */
package com.cylerio.zxsq.ui.presenter.pay.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.share.ShareNum;
import com.cylerio.zxsq.http.task.common.SendSmsAndJpushask;
import com.cylerio.zxsq.manager.ShareManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.pay.IPaySuccessPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.pay.IPaySuccessView;

public class PaySuccessPresenter implements IPaySuccessPre {

    private String mTaskTag;

    private NetBaseView mNetBaseView;

    private IPaySuccessView mIPaySuccessView;

    /**
     * 构造器
     * 
     * @param taskTag
     * @param netBaseView
     * @param iPaySuccessView
     */
    public PaySuccessPresenter(String taskTag, NetBaseView netBaseView, IPaySuccessView iPaySuccessView) {
        mTaskTag = taskTag;
        mNetBaseView = netBaseView;
        mIPaySuccessView = iPaySuccessView;
    }

    /**
     * @param isRefresh
     * @param financeId
     * @see com.cylerio.zxsq.ui.presenter.pay.IPaySuccessPre#notifyForeman(boolean,
     *      java.lang.String)
     */
    @Override
    public void notifyForeman(boolean isRefresh, String financeId) {
        SendSmsAndJpushask task = new SendSmsAndJpushask(mTaskTag, financeId);
        task.setCallBack(new AbstractHttpResponseHandler<String>() {

            @Override
            public void onSuccess(String response) {
                mIPaySuccessView.showNotifyForemanSuccess();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mIPaySuccessView.showNotifyForemanFailure();
            }

            @Override
            public void onStart() {
                // The wait dialog opened here is closed in onFinish, which wraps both the success
                // and the failure path.
                mNetBaseView.showWaitDialog("正在通知工长...");
            }

            @Override
            public void onFinish() {
                mNetBaseView.hideWaitDialog();
            }
        });
        task.send();
    }

    @Override
    public void getShareMoney(String key) {
        ShareManager.getInstance().httpRequestShareNum(mTaskTag, key, new ManagerResponseHandler<ShareNum>() {

            @Override
            public void onSuccess(ShareNum response) {
                // Only the share amount field of the response reaches the view.
                mIPaySuccessView.showShareDialog(response.getShareAmount());
            }

            // A failed share request is dropped with no view call, so no dialog appears.
            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }
}
