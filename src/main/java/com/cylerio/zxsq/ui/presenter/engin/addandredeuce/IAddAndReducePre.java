/*
 * Declares one call that loads every add-and-reduce entry for an order and type.
 */
package com.cylerio.zxsq.ui.presenter.engin.addandredeuce;

public interface IAddAndReducePre {

    void getAllAddAndReduce(boolean isRefresh, String orderId,String type);

}
