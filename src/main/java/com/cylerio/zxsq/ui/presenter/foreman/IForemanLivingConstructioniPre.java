/*
 * Requests the live construction data for one id, flagged as a refresh or not.
 */
package com.cylerio.zxsq.ui.presenter.foreman;

public interface IForemanLivingConstructioniPre {

    public void getLivingConstructionData(boolean isRefresh, String id);
}
