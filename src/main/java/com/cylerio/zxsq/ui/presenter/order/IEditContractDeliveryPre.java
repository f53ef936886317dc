/*
 * Contract for applying for a contract with receiver, phone, province and address.
 */
package com.cylerio.zxsq.ui.presenter.order;

public interface IEditContractDeliveryPre {

	public void applyForContract(boolean isrefresh, String stageId,
			String receiver, String phone, String province, String address);
}
