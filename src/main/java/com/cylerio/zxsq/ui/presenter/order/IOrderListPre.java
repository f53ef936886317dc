/*
 * Contract for listing orders by type and deleting one order by id.
 */
package com.cylerio.zxsq.ui.presenter.order;

public interface IOrderListPre {

	public void getOrderList(boolean isRefresh, String type);
	
	public void DeleteOrderById(String mOrderId);

}
