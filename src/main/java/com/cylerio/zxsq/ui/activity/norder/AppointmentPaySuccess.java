/*
 * Shows a confirmation screen whose action-bar title and two tip lines come from intent extras,
 * with a back button that finishes with RESULT_OK. getIntentExtra stores the extras in fields, and
 * onCreate then builds the action bar and the two tip views from them. httpRequestComplaintsInfo
 * fetches complaint data for an order and opens one of two complaint screens depending on the
 * result, with a wait dialog covering the request.
 */
package com.cylerio.zxsq.ui.activity.norder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.OrderPackage;
import com.cylerio.zxsq.http.bean.supervision.ComplaintsResult;
import com.cylerio.zxsq.http.task.supervision.ComplaintsDataTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsListActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsSucessActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

public class AppointmentPaySuccess extends CopyOfBaseActivity {

    /**
     * Extra keys a caller uses to pass the title and the two tip texts; getIntentExtra reads them
     * back with these same constants.
     */
    public static final String TAG_TITLE = "title";
    public static final String TAG_CONTENT01 = "content01";
    public static final String TAG_CONTENT02 = "content02";

    private String mTitle;
    private String mContent01;
    private String mContent02;
    private String mOrderId;
    private String mAct;
    private TextView mTvTipsOne;
    private TextView mTvTipsTwo;
    private OrderPackage mOrderPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initActionBar and initViews read mTitle and the content fields, so they run after
        // super.onCreate and rely on getIntentExtra having filled those fields by then.
        super.onCreate(savedInstanceState);
        initActionBar();
        initViews();
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_appointment_success;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // Reads from the activity's own intent via getIntent() rather than the intent argument;
        // the order id uses the literal key "order_id" instead of a constant.
        mTitle = getIntent().getStringExtra(TAG_TITLE);
        mContent01 = getIntent().getStringExtra(TAG_CONTENT01);
        mContent02 = getIntent().getStringExtra(TAG_CONTENT02);
        mOrderId = getIntent().getStringExtra("order_id");
    }

    private void initActionBar() {
        LogUtil.d("initActionBar");
        CommonActionBar commonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        commonActionBar.setActionBarTitle(mTitle);
        commonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
                new MyOnClickListener(ClassName, "back") {
                    @Override
                    public void myOnClick(View v) {
                        // Reporting RESULT_OK before finish lets a caller that started this screen
                        // for a result see the back press as an OK result.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 发起服务器请求，获取投诉相关信息
     */
    private void httpRequestComplaintsInfo(final String ordersId, final String disputeNodeId) {
        ComplaintsDataTask task = new ComplaintsDataTask(ClassName, ordersId, disputeNodeId);
        task.setCallBack(new AbstractHttpResponseHandler<ComplaintsResult>() {
            @Override
            public void onSuccess(ComplaintsResult result) {
                Bundle bd = new Bundle();
                // A non-null dispute id sends the result's question and reason to
                // ComplaintsSucessActivity; a null result or a missing dispute id sends the node
                // id and order id to ComplaintsListActivity instead, both opened with -1 passed to
                // ActivityUtil.next.
                if (result != null && result.getDispute_id() != null) {
                    bd.putString("complaints_question_name", result.getQuestion());
                    bd.putString("complaints_reason_name", result.getReason());
                    ActivityUtil.next(AppointmentPaySuccess.this,
                            ComplaintsSucessActivity.class, bd, -1);
                } else {
                    bd.putString("dispute_node_id", disputeNodeId);
                    bd.putString("order_id", ordersId);
                    ActivityUtil.next(AppointmentPaySuccess.this,
                            ComplaintsListActivity.class, bd, -1);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // On failure only the error text is toasted and this screen stays open.
                showToastMsg(error);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The wait dialog shown here is hidden again in onFinish.
                showWaitDialog(getResources().getString(R.string.txt_on_waiting));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
        task.send();
    }

    private void initViews() {
        mTvTipsOne = (TextView) findViewById(R.id.tv_tips01);
        mTvTipsTwo = (TextView) findViewById(R.id.tv_tips02);
        // A missing content extra leaves its field null, and setText with null shows an empty
        // line.
        mTvTipsOne.setText(mContent01);
        mTvTipsTwo.setText(mContent02);
    }
}
