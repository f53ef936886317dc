package com.cylerio.zxsq.ui.presenter.foreman;

/**
 * Presenter contract for the list of sites belonging to one foreman.
 */
public interface IForemanConstructionListPre {

    /**
     * 加载工头详情的工地列表
     * @param isRefresh
     * @param mForemanId
     */
    public void getConstructSiteData(boolean isRefresh, String mForemanId);
}
