/*
 * Declares the callbacks for a details page built from one ForemanNewDetails object. Most
 * callbacks take that same object, one per page section, so an implementer can fill each section
 * from a single response. reducePageNum takes no arguments and lets the caller lower the
 * implementer's page counter.
 */
package com.cylerio.zxsq.ui.view.foreman;

import com.cylerio.zxsq.http.bean.foreman.ForemanNewDetails;

/**
 * 工头详情 - 页面交互接口
 */
public interface ForemanDetailsView {

    void reducePageNum();

    void initNewDetailsData(ForemanNewDetails foremanDetails);

    void showNewDetailsHead(ForemanNewDetails foremanDetails);

    void showNewDetailsIntroduce(ForemanNewDetails foremanDetails);

    void showNewDetailsConstruction(ForemanNewDetails foremanDetails);

    void showNewDetailsLiveConstruction(ForemanNewDetails foremanDetails);

    /**
     * Only this section callback also takes isLoadMore and a pageNum, so the implementer can tell
     * an extra page apart from a first load.
     */
    void showNewDetailsNeighbor(boolean isLoadMore, ForemanNewDetails foremanDetails, int pageNum);

    void showNewDetailsFengCai(ForemanNewDetails foremanDetails);

    void showNewDetailsRenovationProject(ForemanNewDetails foremanDetails);

    void showNewDetailsShiPaiXiu(ForemanNewDetails foremanDetails);

    void showNewDetailsYeZhuHuDong(ForemanNewDetails foremanDetails);

    void showNewDetailsComment(ForemanNewDetails foremanDetails);
}
