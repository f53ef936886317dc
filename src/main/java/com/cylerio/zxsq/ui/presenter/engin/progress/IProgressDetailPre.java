package com.cylerio.zxsq.ui.presenter.engin.progress;

/**
 * Presenter contract for the progress detail of one large node of an order.
 */
public interface IProgressDetailPre {
    /**
     * 根据流程节点获取进度详情信息
     * @param isRefresh 是否是下拉请求
     * @param orderId 订单id
     * @param nid 大节点id
     */
    public void getProgressDetail(boolean isRefresh, String orderId, String nid);
}
