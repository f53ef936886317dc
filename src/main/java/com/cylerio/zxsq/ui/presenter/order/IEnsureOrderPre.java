/*
 * Contract for loading one house's details by id, with a refresh flag.
 */
package com.cylerio.zxsq.ui.presenter.order;

public interface IEnsureOrderPre {

	public void getHouseInfoDetail(boolean isRefresh, String houseId);
}
