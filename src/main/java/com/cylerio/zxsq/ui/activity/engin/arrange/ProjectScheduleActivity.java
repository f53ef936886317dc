/*
 * Shows two entry rows for one order, taken from the "order_id" extra: a schedule preview and a
 * schedule change record. On each onResume it asks ChangeRecordPresenter for the order's change
 * records and sends its own SchedulePreviewTask. The replies toggle a red spot on the
 * change-record row and an icon on the preview row. The change-record screen is started for a
 * result, and a RESULT_OK return under REQ_CODE re-requests only the change records. onResume and
 * onActivityResult both use mChangeRecordPresenter and mUserId, so initialPresenter must have run
 * before either of them.
 */
package com.cylerio.zxsq.ui.activity.engin.arrange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.engin.arrange.ChangeRecordItem;
import com.cylerio.zxsq.http.bean.engin.arrange.ScheduleChangeRecordInfo;
import com.cylerio.zxsq.http.bean.engin.arrange.SchedulePreviewInfo;
import com.cylerio.zxsq.http.task.engin.arrange.SchedulePreviewTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.engin.arrange.impl.ChangeRecordPresenter;
import com.cylerio.zxsq.ui.view.engin.arrange.IChangeRecordView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.List;

/**
 * Class: ProjectScheduleActivity
 * Description: 项目排期界面
 * </p>
 */
public class ProjectScheduleActivity extends CopyOfBaseActivity implements IChangeRecordView {

    private CommonActionBar mActionBar;

    /**
     * Read only from the intent extra and stays null when the extra is absent. Either way it is
     * forwarded unchanged to both child screens and both requests.
     */
    private String mOrderId;

    /**
     * Taken once in initialPresenter from the application's current user, so it keeps the same
     * value for this activity's lifetime.
     */
    private String mUserId;

    private RelativeLayout mProjectReview;
    private RelativeLayout mProjectChangeRecord;

    private ChangeRecordPresenter mChangeRecordPresenter;

    private ImageView ivPreviewIcon;

    /**
     * onActivityResult matches this code to tell a return from ScheduleChangeRecordActivity apart
     * from other results.
     */
    private final static int REQ_CODE = 1;
    /**
     * The red spot and the right arrow are swapped as a pair, so after a non-null change-record
     * reply exactly one of them is visible.
     */
    private ImageView mIvRedSpot;
    private ImageView mIvProjectRight;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_project_schedual;
    }

    @Override
    public void initialActionBar() {
        mActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "back") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        mActionBar.setActionBarTitle(getString(R.string.str_project_schedule));
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        if (intent != null) {
            // The same "order_id" key is used when building the bundles for both child screens, so
            // they read it back under one name.
            mOrderId = intent.getStringExtra("order_id");
        }
    }

    @Override
    public void initialView() {
        mProjectReview = (RelativeLayout) findViewById(R.id.rl_project_preview);
        mProjectChangeRecord = (RelativeLayout) findViewById(R.id.rl_project_change_record);
        ivPreviewIcon = (ImageView) findViewById(R.id.iv_preview_icon);
        mIvRedSpot = (ImageView)findViewById(R.id.iv_project_red_spot);
        mIvProjectRight = (ImageView)findViewById(R.id.iv_project_right);

        mProjectReview.setOnClickListener(new MyOnClickListener(ClassName, "projectpreview") {
            @Override
            public void myOnClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", mOrderId);
                ActivityUtil.next(ProjectScheduleActivity.this,
                                  SchedulePreviewActivity.class, bundle, false);
            }
        });

        mProjectChangeRecord.setOnClickListener(new MyOnClickListener(ClassName, "schedulechangerecord") {

            @Override
            public void myOnClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", mOrderId);
                // Started for a result, unlike the preview row, so that a RESULT_OK return can
                // refresh the red spot through onActivityResult.
                ActivityUtil.next(ProjectScheduleActivity.this,
                                  ScheduleChangeRecordActivity.class, bundle, REQ_CODE, false);
            }
        });
    }

    @Override
    public void initialPresenter() {
        mChangeRecordPresenter = new ChangeRecordPresenter(this, this);
        mUserId = ZxsqApplication.getInstance().getUser_2().getUser_id();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only on creation, so both badges are rebuilt each
        // time the screen comes back to the front.
        mChangeRecordPresenter.getChangeRecord(mOrderId, mUserId);
        httpForGetSchedulePreview();
    }

    @Override
    public void showChangeRecord(ScheduleChangeRecordInfo result) {
        // A null result leaves both icons as they were.
        if (null != result) {
            List<ChangeRecordItem> items=result.getItems();
            // The scan stops at the first item whose wait_check is not "0". A null wait_check also
            // counts, since "0".equals(null) is false. For example, values "0","1","0" light the
            // spot at the second item. The arrow is shown only when every item is "0" or the list
            // is empty.
            for(int i=0;i<items.size();i++){
                if(!"0".equals(items.get(i).getWait_check())){
                    mIvRedSpot.setVisibility(View.VISIBLE);
                    mIvProjectRight.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            mIvProjectRight.setVisibility(View.VISIBLE);
            mIvRedSpot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Load failures leave both icons in their current state.
     */
    @Override
    public void showDataLoadFailed(String errorMessage) {
    }

    private void httpForGetSchedulePreview() {
        SchedulePreviewTask previewTask = new SchedulePreviewTask(this,
                mOrderId, "1");
        previewTask.setCallBack(mPageId,
                new AbstractHttpResponseHandler<SchedulePreviewInfo>() {

                    @Override
                    public void onSuccess(SchedulePreviewInfo result) {
                        if (null != result) {
                            // The icon shows if edit's status is "0", or failing that if base's
                            // status is "0". For example, edit "1" and base "0" still show it. A
                            // missing part or an empty status counts as not "0". A null result
                            // leaves the icon unchanged.
                            if ((null != result.getEdit()
                                    && !TextUtils.isEmpty(result.getEdit()
                                            .getStatus()) && result
                                    .getEdit().getStatus().equals("0"))
                                    || (null != result.getBase()
                                            && !TextUtils.isEmpty(result
                                                    .getBase().getStatus()) && result
                                            .getBase().getStatus()
                                            .equals("0"))) {
                                ivPreviewIcon.setVisibility(View.VISIBLE);
                            } else {
                                ivPreviewIcon.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                    }

                    @Override
                    public void onStart() {
                    }
                });
        previewTask.send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Cancelled or non-OK returns skip the refresh, and only REQ_CODE is acted on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE:
                    mChangeRecordPresenter.getChangeRecord(mOrderId, mUserId);
                    break;
                default:
                    break;
            }
        }
    }

}
