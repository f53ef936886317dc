package com.cylerio.zxsq.ui.view.norder;

import com.cylerio.zxsq.http.bean.norder.order.NewOrder;

import java.util.List;

/**
 * 新订单列表View
 * 
 */
public interface IOrderListView {

	/**
	 * 
	 * <p>
	 * Title: quickAppointment
	 * </p>
	 * <p>
	 * Description: 快速预约
	 * </p>
	 * 
	 */
	void quickAppointment();

	/**
	 * 
	 * <p>
	 * Title: displayOrderList
	 * </p>
	 * <p>
	 * Description: 显示订单列表
	 * </p>
	 * 
	 * @param list
	 */
	void displayOrderList(boolean isRefresh, List<NewOrder> list);

	/**
	 * 
	 * <p>
	 * Title: deleteOrderSuccess
	 * </p>
	 * <p>
	 * Description: 删除订单成功
	 * </p>
	 * 
	 */
	void deleteOrderSuccess();

	/**
	 * 
	 * <p>
	 * Title: deleteorderFailure
	 * </p>
	 * <p>
	 * Description: 删除订单失败
	 * </p>
	 * 
	 * @param mesg
	 */
	void deleteorderFailure(String mesg);
}
