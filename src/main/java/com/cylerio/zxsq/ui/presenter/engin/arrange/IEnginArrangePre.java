/*
 * Declares loading and confirming an Engin arrangement, plus re-displaying its edit or base
 * version from what was loaded.
 */
package com.cylerio.zxsq.ui.presenter.engin.arrange;

public interface IEnginArrangePre {

    void getEnginArrangeInfo(boolean isRefresh, String orderId, String type);

    void EnginArrangeAffirm(boolean isRefresh, String orderId, String check);

    void displayEditArrange();

    void displayBaseArrange();



}
