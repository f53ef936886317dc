/*
 * Loads the complaints list data, taking no arguments.
 */
package com.cylerio.zxsq.ui.presenter.complaint;

public interface INewMyComplaintsListPre {
	
	void getMyComplaintsListData();

}
