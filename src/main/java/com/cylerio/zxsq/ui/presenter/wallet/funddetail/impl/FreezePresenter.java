/*
 * Keeps the task tag, base view and freeze view passed to the constructor. It implements
 * IFreezePre, which declares no methods, so nothing here reads these fields.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail.impl;

import com.cylerio.zxsq.ui.presenter.wallet.funddetail.IFreezePre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.wallet.funddetail.IFreezeView;

public class FreezePresenter implements IFreezePre {

    private String mTaskTag;
    private NetBaseView mNetBaseView;
    private IFreezeView mFreezeView;

    public FreezePresenter(String taskTag, NetBaseView netBaseView, IFreezeView freezeView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.mFreezeView = freezeView;
    }
}
