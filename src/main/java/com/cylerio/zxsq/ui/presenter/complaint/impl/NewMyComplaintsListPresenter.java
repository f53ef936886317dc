/*
 * Presenter that loads the complaints list through the ComplaintManager singleton. It drives a
 * single view through loading, success, list or message display, and refresh completion. The view
 * reports its own loading states, so no NetBaseView is involved.
 */
package com.cylerio.zxsq.ui.presenter.complaint.impl;

import android.content.Context;

import com.cylerio.zxsq.http.bean.norder.CustomerComplaintListInfo;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.manager.complaint.ComplaintManager;
import com.cylerio.zxsq.ui.presenter.complaint.INewMyComplaintsListPre;
import com.cylerio.zxsq.ui.view.complaint.NewMyComplaintsListView;

public class NewMyComplaintsListPresenter implements INewMyComplaintsListPre {


    private String taskTag;
    private NewMyComplaintsListView complaintsListView;

    public NewMyComplaintsListPresenter(String tag,Context context, NewMyComplaintsListView complaintsListView) {
        this.taskTag = tag;
        this.complaintsListView = complaintsListView;
    }

    @Override
    public void getMyComplaintsListData() {
        ComplaintManager.getInstance().httpGetComplaintsList(taskTag, new ManagerResponseHandler<CustomerComplaintListInfo>() {


            @Override
            public void onStart() {
                super.onStart();
                complaintsListView.showDataLoading();
            }

            @Override
            public void onSuccess(CustomerComplaintListInfo customerInfo) {

                // The success state is set first, even when the list turns out empty.
                complaintsListView.showDataLoadSuccess();

                // With a null info, null items or zero items, no list is shown. Instead, a fixed
                // message saying no complaints have been received goes to showDataLoadFailed
                // rather than to an empty view.
                if(customerInfo != null && customerInfo.getItems() != null && customerInfo.getItems().size() > 0){
                    complaintsListView.showComplaintsList(customerInfo.getItems());
                }else{
                    String toastLocation = "亲，我们未曾接收过您的投诉，非常\n非常感谢您的信任，我们会再接再厉";
                    complaintsListView.showDataLoadFailed(toastLocation);
                }
            }

            @Override
            public void onFailure(int statusCode, String strMsg) {
                complaintsListView.showDataLoadFailed(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh indicator is ended here in onFinish, not in success or failure.
                complaintsListView.onRefreshComplete();
            }
        });

    }
}
