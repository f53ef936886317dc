package com.cylerio.zxsq.ui.activity.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsQuestion;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.complaint.impl.ComplaintsListPresenter;
import com.cylerio.zxsq.ui.presenter.complaint.impl.ComplaintsReasonListPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.complaint.ComplaintsListView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Files a complaint about an order ("order_id") at a dispute node ("dispute_node_id"): the user
 * picks one of the node's questions, may add a reason of his own, and submits; then
 * ComplaintsSucessActivity shows the complaint.
 */
public class ComplaintsListActivity extends CopyOfBaseActivity implements ComplaintsListView {

    private String mOrderId;
    private String mDisputeNodeId;

    private DataLoadingLayout mDataLoadingLayout;
    private ListView mListView;
    private EditText mEtReason;
    private List<ComplaintsQuestion> mQuestions = new ArrayList<ComplaintsQuestion>();

    private ComplaintsListPresenter mListPresenter;
    private ComplaintsReasonListPresenter mReasonPresenter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_complaints_list;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        mOrderId = intent.getStringExtra("order_id");
        mDisputeNodeId = intent.getStringExtra("dispute_node_id");
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("投诉");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mListView = (ListView) findViewById(R.id.lv);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mEtReason = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "submit") {

            @Override
            public void myOnClick(View v) {
                ComplaintsQuestion question = getSelectedQuestion();
                if (question == null) {
                    showToastMsg("请选择投诉问题");
                    return;
                }
                mReasonPresenter.submitComplaintsReasonList(true, mOrderId, question.getQuestion_id(),
                        mDisputeNodeId, LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id(), "",
                        mEtReason.getText().toString().trim());
            }
        });
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public boolean isCurrentEmptyData() {
                return mQuestions.isEmpty();
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        mListPresenter = new ComplaintsListPresenter(ClassName, netBaseView, this);
        mReasonPresenter = new ComplaintsReasonListPresenter(ClassName, netBaseView, this);
        mListPresenter.getComplaintsList(true, mDisputeNodeId);
    }

    private ComplaintsQuestion getSelectedQuestion() {
        int position = mListView.getCheckedItemPosition();
        return position >= 0 && position < mQuestions.size() ? mQuestions.get(position) : null;
    }

    @Override
    public void showWaitingDialog() {
        showWaitDialog("正在提交...");
    }

    @Override
    public void hideWaitingDialog() {
        hideWaitDialog();
    }

    @Override
    public void displayComplaintsList(boolean isPullToRefresh, List<ComplaintsQuestion> complaintsQuestions) {
        mQuestions = complaintsQuestions;
        List<String> names = new ArrayList<String>();
        for (ComplaintsQuestion question : complaintsQuestions) {
            names.add(question.getQuestion());
        }
        mListView.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, names));
    }

    @Override
    public void showToastingMsg(String msg) {
        showToastMsg(msg);
    }

    /** The complaint is filed; bundle holds its "dispute_id". */
    @Override
    public void toNextActivity(Bundle bundle) {
        bundle.putString("complaints_question_name", getSelectedQuestion().getQuestion());
        bundle.putString("complaints_reason_name", mEtReason.getText().toString().trim());
        ActivityUtil.next(this, ComplaintsSucessActivity.class, bundle, true);
    }
}
