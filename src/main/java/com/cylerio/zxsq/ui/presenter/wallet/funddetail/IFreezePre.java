/*
 * Method-free interface that FreezePresenter implements, so it adds no calls of its own.
 */
package com.cylerio.zxsq.ui.presenter.wallet.funddetail;

public interface IFreezePre {

}
