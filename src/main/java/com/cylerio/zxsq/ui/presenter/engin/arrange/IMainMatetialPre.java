/*
 * Declares main material arrangement calls, each keyed by order id: loading the arrangement,
 * confirming arrival, confirming the arrangement, auditing arrival and loading the info that is
 * awaiting audit.
 */
package com.cylerio.zxsq.ui.presenter.engin.arrange;

public interface IMainMatetialPre {

    void getMainMaterialArrangeInfo(boolean isRefresh, String orderId, String type);

    void MainMaterialArriveAffirm(boolean isRefresh, String orderId, String check);

    void MainMaterialArrangeAffirm(boolean isRefresh, String orderId, String check);

    void AuditMainMaterialArrive(boolean isRefresh, String orderId, String check);

    void getStayAuditMainMaterialInfo(boolean isRefresh, String orderId);
}
