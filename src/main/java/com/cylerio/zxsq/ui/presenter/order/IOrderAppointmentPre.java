/*
 * Contract for an appointment form: choice steps and submit take no arguments, so form state lives
 * in the implementation.
 */
package com.cylerio.zxsq.ui.presenter.order;

public interface IOrderAppointmentPre {
	
	public void choiceCity();
	
	public void choiceAddr();
	
	public void choiceDeliver();
	
	public void choiceForeman();
	
	public void getForemanList(String mHouseId, String mStageId, String mStageId2, String mStageId3,String addr,String cityName);
	
	public void submitOrder();
	
}
