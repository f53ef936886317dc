package com.cylerio.zxsq.ui.activity.engin.arrange;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.engin.arrange.ChangeRecordItem;
import com.cylerio.zxsq.http.bean.engin.arrange.DelayReason;
import com.cylerio.zxsq.http.bean.engin.arrange.ScheduleChangeRecordInfo;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.engin.arrange.DelayListRecyclerAdapter;
import com.cylerio.zxsq.ui.presenter.engin.arrange.impl.ChangeRecordPresenter;
import com.cylerio.zxsq.ui.presenter.engin.check.impl.CheckChangeRecordPresenter;
import com.cylerio.zxsq.ui.view.engin.arrange.IChangeRecordView;
import com.cylerio.zxsq.ui.view.engin.check.ICheckChangRecordView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.List;

/**
 * 变更记录 (extra "order_id"): the delay requests of the order, one list per stage
 * (DelayListRecyclerAdapter); a pending request is accepted ("1") or rejected ("-1") through
 * CheckChangeRecordPresenter, after which the list reloads and the result is RESULT_OK.
 */
public class ScheduleChangeRecordActivity extends CopyOfBaseActivity implements IChangeRecordView,
        ICheckChangRecordView {

    private String mOrderId;
    private String mUserId;
    private DataLoadingLayout mDataLoadingLayout;
    private LinearLayout mLlContainer;
    private ChangeRecordPresenter mChangeRecordPresenter;
    private CheckChangeRecordPresenter mCheckChangeRecordPresenter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_schedule_change_record;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null) {
            mOrderId = intent.getStringExtra("order_id");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("变更记录");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);
    }

    @Override
    public void initialPresenter() {
        mUserId = ZxsqApplication.getInstance().getUser_2() != null
                ? ZxsqApplication.getInstance().getUser_2().getUser_id() : "";
        mChangeRecordPresenter = new ChangeRecordPresenter(this, this);
        mCheckChangeRecordPresenter = new CheckChangeRecordPresenter(this, this);
        mDataLoadingLayout.showDataLoading();
        mChangeRecordPresenter.getChangeRecord(mOrderId, mUserId);
    }

    @Override
    public void showChangeRecord(ScheduleChangeRecordInfo scheduleChangeRecordInfo) {
        mLlContainer.removeAllViews();
        if (scheduleChangeRecordInfo == null || scheduleChangeRecordInfo.getItems() == null
                || scheduleChangeRecordInfo.getItems().size() == 0) {
            mDataLoadingLayout.showDataEmptyView();
            return;
        }
        mDataLoadingLayout.showDataLoadSuccess();
        for (ChangeRecordItem item : scheduleChangeRecordInfo.getItems()) {
            final List<DelayReason> reasons = item.getList();
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new DelayListRecyclerAdapter(this, reasons, item.getNode_name(),
                    new DelayListRecyclerAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onIsAcceptBtnClick(View view, int position) {
                            String check = view.getId() == R.id.tv_accept ? "1" : "-1";
                            mCheckChangeRecordPresenter.checkChangeRecord(mUserId, mOrderId,
                                    reasons.get(position).getId(), check);
                        }
                    }));
            mLlContainer.addView(recyclerView);
        }
    }

    @Override
    public void showDataLoadFailed(String message) {
        mDataLoadingLayout.showDataLoadFailed(message);
    }

    /** "200" is success (the presenter's code); any other text is the failure to show. */
    @Override
    public void checkChangeRecord(String reason) {
        if ("200".equals(reason)) {
            setResult(RESULT_OK);
            mChangeRecordPresenter.getChangeRecord(mOrderId, mUserId);
        } else if (reason != null) {
            showToastMsg(reason);
        }
    }
}
