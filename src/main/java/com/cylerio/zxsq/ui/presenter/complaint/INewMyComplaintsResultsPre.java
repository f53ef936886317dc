/*
 * Loads complaint result data for the given company id.
 */
package com.cylerio.zxsq.ui.presenter.complaint;

public interface INewMyComplaintsResultsPre {
	
	void getMyComplaintsResultsData(String company_id);

}
