/*
 * Extends BaseView with header hooks: a header View can be fetched and added.
 * CustomerComplaintResultInfo is passed both to the header callback and to the result display
 * callback.
 */
package com.cylerio.zxsq.ui.view.complaint;

import android.view.View;

import com.cylerio.zxsq.http.bean.norder.CustomerComplaintResultInfo;
import com.cylerio.zxsq.ui.view.BaseView;

public interface NewMyComplaintsResultsView extends BaseView{

	public View getXlistViewHeader();

	public void addHeaderView(View header);

	public void showComplaintResultHead(CustomerComplaintResultInfo complaintResultInfo);

	public void showComplaintsResult(CustomerComplaintResultInfo resultInfo);
}
