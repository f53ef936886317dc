/*
 * Presenter that submits a complaint's reasons through the ComplaintManager singleton. On success
 * it hands the list view a Bundle carrying the dispute id via toNextActivity. A waiting dialog is
 * shown in onStart and hidden in onFinish, and failure messages go to showToastingMsg.
 */
package com.cylerio.zxsq.ui.presenter.complaint.impl;

import android.os.Bundle;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.http.bean.norder.ComplaintsQuestionInfo;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.manager.complaint.ComplaintManager;
import com.cylerio.zxsq.ui.presenter.complaint.IComplaintsReasonListPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.complaint.ComplaintsListView;

public class ComplaintsReasonListPresenter implements IComplaintsReasonListPre {

    private String taskTag;
    private NetBaseView mNetBaseView;
    private ComplaintsListView complaintsListView;

    public ComplaintsReasonListPresenter(String tag,NetBaseView dataLoadService, ComplaintsListView listView) {
        this.taskTag = tag;
        this.mNetBaseView = dataLoadService;
        this.complaintsListView = listView;
    }

    @Override
    public void submitComplaintsReasonList(boolean isRefresh,String order_id, String questionnaire_id, String category_id, String dispute_site, String dispute_reason, String dispute_reason_others) {
        // The six string arguments are forwarded to the manager in the same order, after the task
        // tag.
        ComplaintManager.getInstance().submitComplaintsData(taskTag, order_id, questionnaire_id, category_id, dispute_site, dispute_reason, dispute_reason_others, new ManagerResponseHandler<ComplaintsQuestionInfo>() {
            @Override
            public void onStart() {
                complaintsListView.showWaitingDialog();
            }

            @Override
            public void onSuccess(ComplaintsQuestionInfo result) {
                // The Bundle always carries the dispute_id key: the returned id when it is
                // non-empty, otherwise an empty string. So a null result or a blank id still leads
                // to toNextActivity.
                Bundle bd = new Bundle();
                if(result != null && !TextUtils.isEmpty(result.getDispute_id()) ){
                    bd.putString("dispute_id", result.getDispute_id());
                }else{
                    bd.putString("dispute_id", "");
                }
                complaintsListView.toNextActivity(bd);

            }

            @Override
            public void onFailure(int statusCode, String strMsg) {
                // Failure only shows the message; the dialog is closed in onFinish.
                complaintsListView.showToastingMsg(strMsg);
            }

            @Override
            public void onFinish() {
                complaintsListView.hideWaitingDialog();
            }
        });
    }
}
