/*
 * Presenter that loads complaint results for a company id through the ComplaintManager singleton
 * and fills the results view. On a non-null result it makes sure a list header exists once, stored
 * on the activity. It then shows the header data, followed by the results.
 */
package com.cylerio.zxsq.ui.presenter.complaint.impl;

import android.content.Context;

import com.cylerio.zxsq.http.bean.norder.CustomerComplaintResultInfo;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.manager.complaint.ComplaintManager;
import com.cylerio.zxsq.ui.activity.complaint.NewMyComplaintsResultsActivity;
import com.cylerio.zxsq.ui.presenter.complaint.INewMyComplaintsResultsPre;
import com.cylerio.zxsq.ui.view.complaint.NewMyComplaintsResultsView;

/**
 * Presenter层，充当ViewModel和Model之间的连接
 */
public class NewMyComplaintsResultsPresenter implements INewMyComplaintsResultsPre {

	/**
	 * The context given to the constructor, cast to the activity; it stores the list header view
	 * across loads.
	 */
	private NewMyComplaintsResultsActivity mActivity;
	private NewMyComplaintsResultsView complResultsView;
	private String taskTag;

	public NewMyComplaintsResultsPresenter(String tag, Context context,
			NewMyComplaintsResultsView vmMyComplaintsResultsView) {
		// The context must be a NewMyComplaintsResultsActivity, or this cast throws
		// ClassCastException.
		mActivity = (NewMyComplaintsResultsActivity) context;
		complResultsView = vmMyComplaintsResultsView;
		this.taskTag = tag;
	}

	@Override
	public void getMyComplaintsResultsData(String company_id) {
		ComplaintManager.getInstance().httpGetComplaintsResult(taskTag,
				company_id, new ManagerResponseHandler<CustomerComplaintResultInfo>() {

					@Override
					public void onStart() {
						super.onStart();
						complResultsView.showDataLoading();
					}

					@Override
					public void onSuccess(
							CustomerComplaintResultInfo customerInfo) {

						complResultsView.showDataLoadSuccess();

						if (customerInfo != null) {

							// The header is added only while the activity holds none, so repeated
							// loads do not add it to the list again.
							if(mActivity.getRlListHeaderView() == null){
								
								mActivity.setRlListHeaderView(complResultsView.getXlistViewHeader());
	
								complResultsView.addHeaderView(mActivity.getRlListHeaderView());
								
							}
							
							// Header data is shown before the result list, after the header view
							// is attached.
							complResultsView.showComplaintResultHead(customerInfo);
							complResultsView.showComplaintsResult(customerInfo);

						} else {

							complResultsView.showDataEmptyView();
						}

					}

					@Override
					public void onFailure(int statusCode, String strMsg) {
						complResultsView.showDataLoadFailed(strMsg);
					}

					@Override
					public void onFinish() {
						complResultsView.onRefreshComplete();
					}
				});
	}

}
