/*
 * Requests the construction progress of an order, either as a pull refresh or as a first load.
 */
package com.cylerio.zxsq.ui.presenter.engin.progress;

public interface IProgressPre {

    /**
     * 施工进度流程信息
     *
     * @param isRefresh 是否是下拉请求
     */
    public void getProgress(boolean isRefresh,String orderId);
}
