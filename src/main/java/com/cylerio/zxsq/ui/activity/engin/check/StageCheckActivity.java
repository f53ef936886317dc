/*
 * Shows the acceptance check for one node of a work order: a header with planned date, actual date
 * and status, and three tabs that each show their own fragment in fl_container. The order and node
 * ids from the intent are passed both to the three fragments and to the presenter. The presenter's
 * result fills the header and is handed to the minor-check fragment. Data is fetched again on
 * every onResume and whenever the local broadcast "action_refresh_order_stage_check" arrives.
 * Switching tabs hides the other two fragments and shows the chosen one, adding it on first use,
 * so each fragment keeps its state.
 */
package com.cylerio.zxsq.ui.activity.engin.check;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.check.CheckMinor;
import com.cylerio.zxsq.http.bean.engin.check.Status;
import com.cylerio.zxsq.http.bean.norder.order.NewOrder;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.ui.fragment.engin.check.CheckMinorFragment;
import com.cylerio.zxsq.ui.fragment.engin.check.CheckPhotoFragment;
import com.cylerio.zxsq.ui.fragment.engin.check.CheckRecordFragment;
import com.cylerio.zxsq.ui.presenter.engin.check.IStageCheckMinorPre;
import com.cylerio.zxsq.ui.presenter.engin.check.impl.StageCheckMinorPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.IStageCheckMinorView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * 阶段验收
 */
public class StageCheckActivity extends CopyOfBaseFragmentActivity implements IStageCheckMinorView {

    private CommonActionBar mCommonActionBar;
    private String mOrderId;
    private DataLoadingLayout mDataLoadingLayout;
    private TextView mTvPlanCheckTime; // 计划验收时间
    private TextView mTvRealCheckTime; // 实际验收时间
    private TextView mTvCheckStatus; // 当前状态
    private TextView mTvCheckMinor; // 阶段验收
    private TextView mTvCheckPhoto; // 图片验收
    private TextView mTvCheckRecord; // 施工验收
    private ImageView mIvMinorLine; // 阶段验收底部线
    private ImageView mIvPhotoLine; // 图片验收底部线
    private ImageView mIvRecordLine; // 施工验收底部线

    /**
     * Assigned at the end of initialView after the tab listeners are attached; those listeners use
     * it, which works because clicks can only come after initialView has finished.
     */
    private FragmentManager fm;
    private CheckMinorFragment mCheckMinorFragment; // 阶段验收
    private CheckPhotoFragment mCheckPhotoFragment; // 图片验收
    private CheckRecordFragment mCheckRecordFragment; // 施工验收

    private IStageCheckMinorPre mStageCheckMinorPresenter;
    private String mNodeId; // 节点id
    private NewOrder mOrder;
    private Status mStatus;

    /**
     * 接收器，接收刷新阶段验收的通知
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the receiver as soon as the activity is created; onDestroy unregisters this
        // same instance.
        initBroadcastReceiver();
    }

    /**
     * 初始化接收器
     */
    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Checks the action against the single action the filter registers; any other
                // action is ignored.
                if (!TextUtils.isEmpty(action)
                        && action
                        .equals("action_refresh_order_stage_check")) {
                    // Skips the refresh while the presenter is still null, that is, before
                    // initialPresenter has run.
                    if (mStageCheckMinorPresenter!=null){
                        mStageCheckMinorPresenter.getStageCheckMinorInfo(true,mOrderId,mNodeId);
                    }
                }
            }
        };
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter
                .addAction("action_refresh_order_stage_check");
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mBroadcastReceiver, mIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mBroadcastReceiver);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_stage_check;
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar)findViewById(R.id.common_action_bar);
        // Default title; showStageCheckMinorInfoSuccess replaces it with the check name whenever
        // that name is non-empty.
        mCommonActionBar.setActionBarTitle("验收");

        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName,
                "goBack") {

            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mTvCheckMinor = (TextView) findViewById(R.id.tv_check_minor);
        mTvCheckPhoto = (TextView) findViewById(R.id.tv_check_photo);
        mTvCheckRecord = (TextView) findViewById(R.id.tv_check_record);
        mIvMinorLine = (ImageView) findViewById(R.id.iv_minor_line);
        mIvPhotoLine = (ImageView) findViewById(R.id.iv_photo_line);
        mIvRecordLine = (ImageView) findViewById(R.id.iv_record_line);
        mTvPlanCheckTime = (TextView) findViewById(R.id.tv_plan_check_time);
        mTvRealCheckTime = (TextView) findViewById(R.id.tv_real_check_time);
        mTvCheckStatus = (TextView) findViewById(R.id.tv_check_status);

        // 阶段验收监听
        mTvCheckMinor.setOnClickListener(new MyOnClickListener(ClassName, "checkMinor") {

            @Override
            public void myOnClick(View v) {
                // Tab highlight scheme used by all three listeners: the selected tab's text and
                // underline are color_ff6c38, the others have color_999999 text and a white
                // underline.
                mTvCheckMinor.setTextColor(getResources().getColor(R.color.color_ff6c38));
                mTvCheckPhoto.setTextColor(getResources().getColor(R.color.color_999999));
                mTvCheckRecord.setTextColor(getResources().getColor(R.color.color_999999));
                mIvMinorLine.setBackgroundColor(getResources().getColor(R.color.color_ff6c38));
                mIvPhotoLine.setBackgroundColor(getResources().getColor(R.color.white));
                mIvRecordLine.setBackgroundColor(getResources().getColor(R.color.white));

                FragmentTransaction ft1 = fm.beginTransaction();
                // The minor fragment is normally already added by initialView, so the show branch
                // is the usual one and the add branch only covers the case where it is not.
                if (mCheckMinorFragment.isAdded() == false) {
                    ft1.hide(mCheckPhotoFragment).hide(mCheckRecordFragment).add(R.id.fl_container, mCheckMinorFragment).commit();
                } else {
                    ft1.hide(mCheckPhotoFragment).hide(mCheckRecordFragment).show(mCheckMinorFragment).commit();
                }

            }
        });
        // 图片验收监听
        mTvCheckPhoto.setOnClickListener(new MyOnClickListener(ClassName, "checkPhoto") {

            @Override
            public void myOnClick(View v) {
                mTvCheckMinor.setTextColor(getResources().getColor(R.color.color_999999));
                mTvCheckPhoto.setTextColor(getResources().getColor(R.color.color_ff6c38));
                mTvCheckRecord.setTextColor(getResources().getColor(R.color.color_999999));
                mIvMinorLine.setBackgroundColor(getResources().getColor(R.color.white));
                mIvPhotoLine.setBackgroundColor(getResources().getColor(R.color.color_ff6c38));
                mIvRecordLine.setBackgroundColor(getResources().getColor(R.color.white));
                FragmentTransaction ft1 = fm.beginTransaction();
                if (mCheckPhotoFragment.isAdded() == false) {
                    // show too: an earlier tab's hide() already marked this fragment hidden before it was added.
                    ft1.hide(mCheckMinorFragment).hide(mCheckRecordFragment).add(R.id.fl_container, mCheckPhotoFragment).show(mCheckPhotoFragment).commit();
                } else {
                    ft1.hide(mCheckMinorFragment).hide(mCheckRecordFragment).show(mCheckPhotoFragment).commit();
                }

            }
        });

        // 施工验收监听
        mTvCheckRecord.setOnClickListener(new MyOnClickListener(ClassName, "checkRecord") {

            @Override
            public void myOnClick(View v) {
                mTvCheckMinor.setTextColor(getResources().getColor(R.color.color_999999));
                mTvCheckPhoto.setTextColor(getResources().getColor(R.color.color_999999));
                mTvCheckRecord.setTextColor(getResources().getColor(R.color.color_ff6c38));
                mIvMinorLine.setBackgroundColor(getResources().getColor(R.color.white));
                mIvPhotoLine.setBackgroundColor(getResources().getColor(R.color.white));
                mIvRecordLine.setBackgroundColor(getResources().getColor(R.color.color_ff6c38));
                FragmentTransaction ft1 = fm.beginTransaction();
                if (mCheckRecordFragment.isAdded() == false) {
                    // show too: an earlier tab's hide() already marked this fragment hidden before it was added.
                    ft1.hide(mCheckMinorFragment).hide(mCheckPhotoFragment).add(R.id.fl_container, mCheckRecordFragment).show(mCheckRecordFragment).commit();
                } else {
                    ft1.hide(mCheckMinorFragment).hide(mCheckPhotoFragment).show(mCheckRecordFragment).commit();
                }

            }
        });

        // Creates the three fragments with the ids, so getIntentExtra must run before initialView
        // or the fragments receive null ids.
        initFrament();
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Removes any fragment the manager already holds in fl_container, so only the instances
        // just created here live in it.
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (f != null && f.getId() == R.id.fl_container) {
                    ft.remove(f);
                }
            }
        }
        // The minor-check tab is the default: only its fragment is added at start, and the other
        // two are added on their first tab click.
        ft.add(R.id.fl_container, mCheckMinorFragment).commit();

    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);

        if (intent != null && intent.getExtras() != null) {

            mOrderId = intent.getExtras().getString("order_id");
            mNodeId = intent.getExtras().getString("node_id");
        }
    }

    @Override
    public void initialPresenter() {
        // Same loading view as elsewhere: it always reports empty data and ignores the load-finish
        // signal.
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }

        };
        // Creating the presenter sends no request; the first fetch happens in onResume.
        mStageCheckMinorPresenter = new StageCheckMinorPresenter(ClassName, netBaseView, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and on every return to this screen, so the header and the
        // minor fragment are refreshed each time.
        if (mStageCheckMinorPresenter!=null) {
            mStageCheckMinorPresenter.getStageCheckMinorInfo(true,mOrderId,mNodeId);
        }
    }

    private void initFrament() {
        mCheckMinorFragment = new CheckMinorFragment();
        mCheckMinorFragment.setParams(mOrderId,mNodeId);
        mCheckPhotoFragment = new CheckPhotoFragment();
        mCheckPhotoFragment.setParams(mOrderId,mNodeId);
        mCheckRecordFragment = new CheckRecordFragment();
        mCheckRecordFragment.setParams(mOrderId,mNodeId);

    }

    /**
     * 刷新数据
     */
    public void reFreshData() {
        // Has no null check, so it must only be called after initialPresenter has created the
        // presenter.
        mStageCheckMinorPresenter.getStageCheckMinorInfo(true,mOrderId,mNodeId);
    }

    @Override
    public void showStageCheckInfoEmpty(boolean isRefresh) {
        // 暂不处理

    }

    @Override
    public void showStageCheckMinorInfoFailure(boolean isRefresh, String msg) {
        // 暂不处理
    }

    @Override
    public void showStageCheckMinorInfoSuccess(boolean isRefresh, CheckMinor checkMinor) {
        if (!TextUtils.isEmpty(checkMinor.getCheck_name())) {
            mCommonActionBar.setActionBarTitle(checkMinor.getCheck_name());
        }

        // A value of "0", like an empty one, counts as no date and hides the line.
        if(!TextUtils.isEmpty(checkMinor.getEnd()) && !checkMinor.getEnd().equals("0")) {
            mTvPlanCheckTime.setText("计划验收时间："+checkMinor.getEnd());
            mTvPlanCheckTime.setVisibility(View.VISIBLE);
        } else {
            mTvPlanCheckTime.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(checkMinor.getEnd_real())&& !checkMinor.getEnd_real().equals("0")) {
            mTvRealCheckTime.setText("实际验收时间："+checkMinor.getEnd_real());
            mTvRealCheckTime.setVisibility(View.VISIBLE);
        } else {
            mTvRealCheckTime.setVisibility(View.GONE);
        }

        // An empty status hides the status line instead of showing an empty label.
        if (TextUtils.isEmpty(checkMinor.getMain_status())) {
            mTvCheckStatus.setVisibility(View.GONE);
        } else {
            mTvCheckStatus.setVisibility(View.VISIBLE);
            mTvCheckStatus.setText("当前状态："+checkMinor.getMain_status());
        }
        // Only the minor-check fragment receives the result; the photo and record fragments get
        // nothing from here beyond their ids.
        mCheckMinorFragment.setCheckMinorData(checkMinor);
    }
}
