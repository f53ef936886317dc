/*
 * Loads an album's effect images with an EffectImgDetailTask and drives two outputs. The
 * DataLoadingLayout shows loading, success, empty or error states, while the view receives a
 * non-empty list or the failure.
 */
package com.cylerio.zxsq.rebuild.decorate.presenter;

import android.content.Context;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.hzone.effect.EffectImgList;
import com.cylerio.zxsq.http.task.hzone.effect.EffectImgDetailTask;
import com.cylerio.zxsq.rebuild.decorate.contract.IEffectImgContract;
import com.cylerio.zxsq.widget.DataLoadingLayout;

public class EffectImgPresenter implements IEffectImgContract.IEffectImgPresenter {

    private IEffectImgContract.IView mView;
    private DataLoadingLayout mDataLoadingLayout;

    public EffectImgPresenter(IEffectImgContract.IView view, DataLoadingLayout loadingLayout){
        mView = view;
        mDataLoadingLayout = loadingLayout;
    }

    @Override
    public void getEffectImg(Context context, String albumId, String machineId) {
        EffectImgDetailTask detailTask = new EffectImgDetailTask(context, albumId, machineId);
        detailTask.setCallBack(new AbstractHttpResponseHandler<EffectImgList>(){
            @Override
            public void onStart() {
                super.onStart();
                // Loading is shown when the task starts, before any response arrives.
                mDataLoadingLayout.showDataLoading();
            }

            @Override
            public void onSuccess(EffectImgList effectImgList) {
                mDataLoadingLayout.showDataLoadSuccess();
                // Only a list with at least one item reaches the view. A null result, a null list
                // or zero items switch the layout to its empty view without calling the view, so
                // empty results never reach onEffectImgFailure.
                if (effectImgList != null && effectImgList.getList() != null && effectImgList.getList().size()>0){
                    mView.onEffectImgSuccess(effectImgList);
                } else {
                    mDataLoadingLayout.showDataEmptyView();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                mDataLoadingLayout.showDataLoadEmpty(message);
                mView.onEffectImgFailure(errorCode, message);
            }
        });
        detailTask.send();
    }
}
