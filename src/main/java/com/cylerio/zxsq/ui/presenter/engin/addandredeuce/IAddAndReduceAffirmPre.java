/*
 * Declares one call that confirms an add-and-reduce item by id, order id and status.
 */
package com.cylerio.zxsq.ui.presenter.engin.addandredeuce;

public interface IAddAndReduceAffirmPre {

    void addAndReduceAffirm(boolean isRefresh, String id, String order_id, String status);

}
