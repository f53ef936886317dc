/*
 * Loads the schedule for the order in "order_id" and fills the list with either the edit or the
 * base schedule, plus its total day count. A bottom bar with accept and reject buttons is shown
 * only when the chosen schedule's status is "0". Each button opens a confirmation dialog, and
 * confirming sends EnginArrangeAffirmTask with check "1" for accept or "0" for reject. On success
 * it sends two refresh broadcasts, shows a toast and closes. The isConfirming flag is set by the
 * task callbacks and read by both dialogs, so a second confirmation is not sent while one is in
 * flight.
 */
package com.cylerio.zxsq.ui.activity.engin.arrange;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.engin.arrange.SchedulePreviewInfo;
import com.cylerio.zxsq.http.task.engin.arrange.EnginArrangeAffirmTask;
import com.cylerio.zxsq.http.task.engin.arrange.SchedulePreviewTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.engin.arrange.SchedulePreviewAdapter;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;

/**
 * Class: SchedulePreviewActivity
 * Description: 项目预览界面
 * </p>
 */
public class SchedulePreviewActivity extends CopyOfBaseActivity {

    private CommonActionBar mActionBar;

    private DataLoadingLayout mDataLoadingLayout;

    private ListView mListView;

    private SchedulePreviewAdapter mAdapter;

    private TextView mProjectTotalTime;

    /**
     * When this is null or empty, initialView sends no preview request. The buttons still pass it
     * to the affirm task.
     */
    private String mOrderId;

    /**
     * Built on the first tap and then reused. onDestroy dismisses it if it is showing.
     */
    private CommonAlertDialog acceptAlertDialog;

    private CommonAlertDialog acceptNotAlertDialog;

    private LinearLayout llBottomLayout;

    /**
     * Set in the affirm task's onStart and cleared in onSuccess, onFailure and onFinish. Both
     * dialog positive buttons check it before sending.
     */
    private boolean isConfirming = false;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_project_preview;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        if (intent != null) {
            mOrderId = intent.getStringExtra("order_id");
        }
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
        mActionBar.setActionBarTitle(getString(R.string.str_project_preview));
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mProjectTotalTime = (TextView) findViewById(R.id.tv_project_total_days);
        mListView = (ListView) findViewById(R.id.lv_schedule_list);
        llBottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        mAdapter = new SchedulePreviewAdapter(this);
        mListView.setAdapter(mAdapter);

        // Guards the request only. The list and buttons are wired either way.
        if (!TextUtils.isEmpty(mOrderId)) {
            httpForGetSchedulePreview();
        }

        findViewById(R.id.btn_ok).setOnClickListener(
                new MyOnClickListener(ClassName, "showAcceptDialog") {

                    @Override
                    public void myOnClick(View v) {
                        if (mAdapter != null) {
                            showAcceptAlertDialog();
                        }
                    }
                });

        findViewById(R.id.btn_no_ok).setOnClickListener(
                new MyOnClickListener(ClassName, "showDisAcceptDialog") {

                    @Override
                    public void myOnClick(View v) {
                        if (mAdapter != null) {
                            showAcceptNotAlertDialog();
                        }
                    }
                });
    }

    private void httpForGetSchedulePreview() {
        SchedulePreviewTask previewTask = new SchedulePreviewTask(this,
                mOrderId, "1");
        previewTask.setCallBack(mPageId,
                new AbstractHttpResponseHandler<SchedulePreviewInfo>() {

                    @Override
                    public void onSuccess(SchedulePreviewInfo result) {
                        if (result != null) {
                                // The edit schedule takes priority: base is used only when edit or
                                // its list is null. For example, edit with a list and base with a
                                // list shows edit. Edit null with base holding a list shows base.
                                // Neither one shows the empty view.
                                if (null != result.getEdit()
                                        && null != result.getEdit().getList()) {
                                    mDataLoadingLayout.showDataLoadSuccess();
                                    // A status of exactly "0" shows the accept and reject bar, and
                                    // any other status hides it, so decided schedules offer no
                                    // buttons.
                                    llBottomLayout
                                            .setVisibility((result.getEdit()
                                                    .getStatus().equals("0")) ? View.VISIBLE
                                                    : View.GONE);

                                    mAdapter.setList(result.getEdit().getList());
                                    // The count is concatenated with the day suffix, so a count of
                                    // 45 displays as "45天".
                                    mProjectTotalTime.setText(result.getEdit()
                                            .getCount_day() + "天");
                                } else if (null != result.getBase()
                                        && null != result.getBase().getList()) {
                                    mDataLoadingLayout.showDataLoadSuccess();
                                    llBottomLayout
                                            .setVisibility((result.getBase()
                                                    .getStatus().equals("0")) ? View.VISIBLE
                                                    : View.GONE);

                                    mAdapter.setList(result.getBase().getList());
                                    mProjectTotalTime.setText(result.getBase()
                                            .getCount_day() + "天");
                                } else {
                                    mDataLoadingLayout.showDataEmptyView();
                                }
                        } else {
                            mDataLoadingLayout.showDataEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        // The server message is handed to the loading layout's failure view as is.
                        mDataLoadingLayout.showDataLoadFailed(errorMsg);
                    }

                    @Override
                    public void onStart() {
                        // Switches to the loading state before the reply arrives, so the success,
                        // empty or failure view replaces it later.
                        mDataLoadingLayout.showDataLoading();
                    }
                });
        previewTask.send();
    }

    /**
     * 确认工程排期API
     */
    private void confirmProjectSchedule(String orderId, String check) {
        // Unlike SchedulePreviewTask, this task takes ClassName rather than the activity, and its
        // callback is set without mPageId.
        EnginArrangeAffirmTask enginArrangeAffirmTask = new EnginArrangeAffirmTask(ClassName, orderId, check);

        enginArrangeAffirmTask.setCallBack(new AbstractResponseHandler<String>() {

            @Override
            public void onStart() {
                // Raised before the reply, so a dialog confirmed again in the meantime sends
                // nothing.
                isConfirming = true;
            }

            @Override
            public void onSuccess(String result) {
                isConfirming = false;
                // Both action strings are broadcast before finish() so that any registered
                // receivers can refresh. The toast is then shown on the way out.
                BroadCastManager.sendBroadCast(SchedulePreviewActivity.this,
                        "action_order_refresh");
                BroadCastManager.sendBroadCast(SchedulePreviewActivity.this,
                        "action_refresh_order_detail");
                ToastUtil.showMessageLong(SchedulePreviewActivity.this, "操作成功");
                finish();
            }

            @Override
            public void onFinish() {
                // Cleared here as well as in onSuccess and onFailure, so the flag drops whichever
                // of these callbacks the handler calls.
                isConfirming = false;
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                isConfirming = false;
                // Falls back to the fixed "操作失败" text when the server gives no message.
                ToastUtil.showMessageLong(SchedulePreviewActivity.this,
                        TextUtils.isEmpty(errorMsg) ? "操作失败" : errorMsg);
            }
        });

        enginArrangeAffirmTask.send();
    }

    private void showAcceptAlertDialog() {
        // The dialog and its listeners are created once, and later taps only call show() again.
        if (acceptAlertDialog == null) {
            acceptAlertDialog = CommonAlertDialog.getInstance(this);
            acceptAlertDialog.setTitle("温馨提示");
            acceptAlertDialog.setMessage("同意排期后工长将按此排期为您施工！");
            acceptAlertDialog.setPositiveButton("同意排期",
                    new MyOnClickListener(ClassName, "agree") {
                        @Override
                        public void myOnClick(View v) {
                            // The dialog closes before the flag is checked, so a tap during an
                            // in-flight confirmation just dismisses it.
                            acceptAlertDialog.dismiss();
                            if (!isConfirming)
                                confirmProjectSchedule(mOrderId, "1");
                        }
                    });
            acceptAlertDialog.setNegativeButton(R.string.txt_cancel,
                    new MyOnClickListener(ClassName, "dismiss") {
                        @Override
                        public void myOnClick(View v) {
                            acceptAlertDialog.dismiss();
                        }
                    });
        }
        acceptAlertDialog.show();
    }

    private void showAcceptNotAlertDialog() {
        if (acceptNotAlertDialog == null) {
            acceptNotAlertDialog = CommonAlertDialog.getInstance(this);
            acceptNotAlertDialog.setTitle("温馨提示");
            acceptNotAlertDialog.setMessage("不同意当前排期，可与工长重新沟通排期！");
            acceptNotAlertDialog.setPositiveButton("不同意排期",
                    new MyOnClickListener(ClassName, "disagree") {
                        @Override
                        public void myOnClick(View v) {
                            acceptNotAlertDialog.dismiss();
                            if (!isConfirming)
                                confirmProjectSchedule(mOrderId, "0");
                        }
                    });
            acceptNotAlertDialog.setNegativeButton(R.string.txt_cancel,
                    new MyOnClickListener(ClassName, "dismiss") {
                        @Override
                        public void myOnClick(View v) {
                            acceptNotAlertDialog.dismiss();
                        }
                    });
        }
        acceptNotAlertDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before super.onDestroy so that none stays attached to the
        // window of a destroyed activity.
        if ((acceptAlertDialog != null) && acceptAlertDialog.isShowing()) {
            acceptAlertDialog.dismiss();
        }
        if ((acceptNotAlertDialog != null) && acceptNotAlertDialog.isShowing()) {
            acceptNotAlertDialog.dismiss();
        }
        super.onDestroy();
    }

}
