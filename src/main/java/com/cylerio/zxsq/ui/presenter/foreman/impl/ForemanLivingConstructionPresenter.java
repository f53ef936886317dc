/*
 * Fetches live construction data for one id and shows it through a dedicated view. A generic
 * loading-state view receives the loading, success, empty, failure and finish calls. The task tag
 * and both views are fixed at construction, and each call sends a new task. The constructor casts
 * the dedicated view to ForemanLivingConstructionActivity, so the view must be that activity.
 */
package com.cylerio.zxsq.ui.presenter.foreman.impl;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.foreman.ForemanLivingConstructionInfo;
import com.cylerio.zxsq.http.task.foreman.ForemanLivingConstructionTask;
import com.cylerio.zxsq.ui.activity.foreman.ForemanLivingConstructionActivity;
import com.cylerio.zxsq.ui.presenter.foreman.IForemanLivingConstructioniPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.foreman.ForemanLivingConstructionView;

public class ForemanLivingConstructionPresenter implements IForemanLivingConstructioniPre {
    private NetBaseView mNetBaseView;
    private String taskTag;
    private ForemanLivingConstructionView foremanLivingConstructionView;
    private ForemanLivingConstructionActivity mActivity;

    public ForemanLivingConstructionPresenter(String taskTag,
                                              NetBaseView netBaseView,
                                              ForemanLivingConstructionView foremanLivingConstructionView) {
        this.taskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.foremanLivingConstructionView = foremanLivingConstructionView;
        // Throws ClassCastException when the view is any other type.
        mActivity = (ForemanLivingConstructionActivity) foremanLivingConstructionView;
    }

    @Override
    public void getLivingConstructionData(final boolean isRefresh, String id) {
        ForemanLivingConstructionTask foremanLivingConstructionTask = new ForemanLivingConstructionTask(taskTag, id);
        foremanLivingConstructionTask.setCallBack(new AbstractHttpResponseHandler<ForemanLivingConstructionInfo>() {
            @Override
            public void onSuccess(ForemanLivingConstructionInfo result) {
                // Success is reported before the null check, so a null reply shows success and
                // then the empty view.
                mNetBaseView.showDataLoadSuccess(isRefresh);
                if (result != null) {
                    foremanLivingConstructionView.showForemanLivingConstruction(result);
                } else {
                    mNetBaseView.showDataEmptyView(isRefresh);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // A failure updates only the generic view; the dedicated view is not told.
                mNetBaseView.showDataLoadFailed(isRefresh, error);
            }

            @Override
            public void onStart() {
                // The base onStart runs before the loading view is shown, and onFinish likewise
                // calls the base before showing the finish view.
                super.onStart();
                mNetBaseView.showDataLoading(isRefresh);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mNetBaseView.showDataLoadFinish(isRefresh);
            }
        });
        foremanLivingConstructionTask.send();
    }
}
