/*
 * Contract for an order detail screen: load an order by type and id, then delete it or fetch its
 * complaint info. Those two take no arguments, so an implementation holds the order itself. The
 * remaining getters expose role, status and stage flags.
 */
package com.cylerio.zxsq.ui.presenter.order;

public interface INewOrderDetailPre {

	public void getOrderDetail(boolean isRefresh, String type, String mOrderId);

	public void deleteOrderById();

	public void getOrderComplaintInfo();

	public boolean isNewOrderProcess();
	
	public boolean isReportInfoPage();

	public boolean isAfterBudgte();

	public int getmRole();

	public String getmHouseQfOrXf();

	public String getmHouseNewOrOld();

	public int getOrderStatus();

	public boolean ismHasCheckStage();

	public boolean ismHaveMeasurerPhone();

	public boolean ismHasWaitCheck();

	public boolean ismHavePoints();

	public boolean ismHasMainMaterialArrange();

	public boolean ismHasMainMaterialArrive();

	public boolean ismHasEnginArrange();

	public boolean ismHasAddAndReduce();

	public String getOperation();
}
