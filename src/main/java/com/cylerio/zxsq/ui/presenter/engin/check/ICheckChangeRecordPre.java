/*
 * Declares the one request that a presenter sends for a check change record.
 */
package com.cylerio.zxsq.ui.presenter.engin.check;

/** 
 * @类描述：质检记录
 *  
 */
public interface ICheckChangeRecordPre {

	public void checkChangeRecord(String user_id, String order_id,
			String entry_type, String non_contract_type);
}
