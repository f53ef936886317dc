/*
 * Adds to the BaseView load-state contract one callback delivering the CustomerComplaintInfo list.
 */
package com.cylerio.zxsq.ui.view.complaint;

import com.cylerio.zxsq.http.bean.norder.CustomerComplaintInfo;
import com.cylerio.zxsq.ui.view.BaseView;

import java.util.List;

public interface NewMyComplaintsListView extends BaseView{
	public void showComplaintsList(List<CustomerComplaintInfo> mcComplaintList);
}
