/*
 * Declares one callback, which receives a list of NewConstructs results.
 */
package com.cylerio.zxsq.ui.view.foreman;

import com.cylerio.zxsq.http.bean.foreman.NewConstructs;

import java.util.List;

/**
 * 工头正在施工的项目
 */
public interface ForemanConstructionListView {
    void showConstructionSiteList(List<NewConstructs> result);
}
