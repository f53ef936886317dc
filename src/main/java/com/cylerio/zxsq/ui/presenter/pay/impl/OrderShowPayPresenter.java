/*
 * Loads the decoration cost info for an order through the pay manager and maps the outcome onto
 * the shared NetBaseView load states. Only a non-null result is handed to the show pay view; a
 * null result is shown as the empty state, and failures reach only the NetBaseView.
 */
package com.cylerio.zxsq.ui.presenter.pay.impl;

import com.cylerio.zxsq.http.bean.norder.NewPayInfo;
import com.cylerio.zxsq.manager.PayManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.pay.IOrderShowPayPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.pay.IOrderShowPayView;

public class OrderShowPayPresenter implements IOrderShowPayPre {

    private IOrderShowPayView mOrderShowPayView;

    private String mTaskTag;

    private NetBaseView mNetBaseView;

    public OrderShowPayPresenter(String mTaskTag, NetBaseView mNetBaseView,
            IOrderShowPayView mOrderShowPayView) {
        this.mTaskTag = mTaskTag;
        this.mNetBaseView = mNetBaseView;
        this.mOrderShowPayView = mOrderShowPayView;
    }

    @Override
    public void getMyDecorationMoney(final boolean isRefresh, String financeId,String orderId,String payStage) {
        PayManager.getInstance().httpMyDecarationMoneyInfo(mTaskTag, financeId,orderId,payStage,
                new ManagerResponseHandler<NewPayInfo>() {

                    @Override
                    public void onStart() {
                        mNetBaseView.showDataLoading(isRefresh);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // The failure message goes only to the NetBaseView; the show pay view is
                        // not told.
                        mNetBaseView.showDataLoadFailed(isRefresh, msg);
                    }

                    @Override
                    public void onSuccess(NewPayInfo payInfo) {
                        // The success state is set before the view receives the data, and
                        // isRefresh is passed to every state call so the view can tell a refresh
                        // from a first load.
                        if (payInfo != null) {
                            mNetBaseView.showDataLoadSuccess(isRefresh);
                            mOrderShowPayView.showMydecarationMoneyInfo(payInfo);
                        }else {
                            mNetBaseView.showDataEmptyView(isRefresh);
                        }
                        
                    }
                });
    }

}
