/*
 * Declares one call that loads a single add-and-reduce detail by id.
 */
package com.cylerio.zxsq.ui.presenter.engin.addandredeuce;

public interface IAddAndReduceDetailPre {

    void getAddAndReduceDetail(boolean isRefresh, String id);

}
