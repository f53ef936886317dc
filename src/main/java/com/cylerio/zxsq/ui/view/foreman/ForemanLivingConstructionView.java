/*
 * Declares one callback, which receives a single ForemanLivingConstructionInfo object.
 */
package com.cylerio.zxsq.ui.view.foreman;

import com.cylerio.zxsq.http.bean.foreman.ForemanLivingConstructionInfo;

/**
 * 工头正在施工的项目
 */
public interface ForemanLivingConstructionView {
    void showForemanLivingConstruction(ForemanLivingConstructionInfo foremanLiveConstruction);
}
