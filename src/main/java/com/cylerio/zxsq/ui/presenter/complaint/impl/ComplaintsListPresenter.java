/*
 * Presenter that fetches the complaint question items of a category through the ComplaintManager
 * singleton and reflects the outcome in two views. Loading, empty, failure and finish states go to
 * the NetBaseView. A non-empty item list goes to the ComplaintsListView.
 */
package com.cylerio.zxsq.ui.presenter.complaint.impl;

import com.cylerio.zxsq.http.bean.supervision.ComplaintsQuestionItems;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.manager.complaint.ComplaintManager;
import com.cylerio.zxsq.ui.presenter.complaint.IComplaintsListPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.complaint.ComplaintsListView;

public class ComplaintsListPresenter implements IComplaintsListPre {

    private String taskTag;
    private NetBaseView mNetBaseView;
    private ComplaintsListView plaintsListView;

    public ComplaintsListPresenter(String tag,NetBaseView netBaseView,ComplaintsListView complaintsListView) {
        this.taskTag = tag;
        this.plaintsListView = complaintsListView;
        mNetBaseView= netBaseView;
    }

    @Override
    public void getComplaintsList(final boolean isRefresh,String category_id) {
        // The request goes through the ComplaintManager singleton, which takes the task tag,
        // category and handler in one call.
        ComplaintManager.getInstance().httpRequestComplaintsList(taskTag,category_id,new ManagerResponseHandler<ComplaintsQuestionItems>() {
            @Override
            public void onStart() {
                mNetBaseView.showDataLoading(isRefresh);
            }

            @Override
            public void onSuccess(ComplaintsQuestionItems result) {
                // Success is signalled before the emptiness check, so an empty result shows the
                // success state and then the empty view.
                mNetBaseView.showDataLoadSuccess(isRefresh);
                // Empty means a null result, a null item list or a size of 0; for example, a
                // response with zero items ends in showDataEmptyView.
                if (result != null && result.getItems() != null && result.getItems().size()>0) {
                    plaintsListView.displayComplaintsList(isRefresh, result.getItems());
                }else{
                    mNetBaseView.showDataEmptyView(isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, String strMsg) {
                mNetBaseView.showDataLoadFailed(isRefresh,strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mNetBaseView.showDataLoadFinish(isRefresh);
            }
        });
    }
}
