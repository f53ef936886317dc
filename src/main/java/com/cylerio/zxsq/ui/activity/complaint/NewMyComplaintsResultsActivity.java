package com.cylerio.zxsq.ui.activity.complaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.CustomerComplaintResultInfo;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.norder.NewCustomerComplaintsResultAdapter;
import com.cylerio.zxsq.ui.presenter.complaint.impl.NewMyComplaintsResultsPresenter;
import com.cylerio.zxsq.ui.view.complaint.NewMyComplaintsResultsView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;

/**
 * The handling of one complaint ("dispute_id"): its question and reason as the list header, and
 * the steps taken, newest first.
 */
public class NewMyComplaintsResultsActivity extends CopyOfBaseActivity implements NewMyComplaintsResultsView {

    private String mDisputeId;
    private DataLoadingLayout mDataLoadingLayout;
    private XListView mXListView;
    private View mRlListHeaderView;
    private NewCustomerComplaintsResultAdapter mAdapter;
    private NewMyComplaintsResultsPresenter mPresenter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_new_my_complaints_results;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        mDisputeId = intent.getStringExtra("dispute_id");
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("投诉结果");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mXListView.initXlistViewAction(true, false, false, false);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.getMyComplaintsResultsData(mDisputeId);
            }

            @Override
            public void onLoadMore() {
            }
        });
        mAdapter = new NewCustomerComplaintsResultAdapter(this);
    }

    @Override
    public void initialPresenter() {
        mPresenter = new NewMyComplaintsResultsPresenter(ClassName, this, this);
        mPresenter.getMyComplaintsResultsData(mDisputeId);
    }

    public View getRlListHeaderView() {
        return mRlListHeaderView;
    }

    public void setRlListHeaderView(View rlListHeaderView) {
        mRlListHeaderView = rlListHeaderView;
    }

    @Override
    public View getXlistViewHeader() {
        return getLayoutInflater().inflate(R.layout.header_complaints_result, mXListView, false);
    }

    /** The header goes on before the adapter is set. */
    @Override
    public void addHeaderView(View header) {
        mXListView.addHeaderView(header);
        mXListView.setAdapter(mAdapter);
    }

    @Override
    public void showComplaintResultHead(CustomerComplaintResultInfo complaintResultInfo) {
        ((TextView) mRlListHeaderView.findViewById(R.id.tv_complaints_question))
                .setText(complaintResultInfo.getQuestion());
        ((TextView) mRlListHeaderView.findViewById(R.id.tv_complaints_reason))
                .setText(complaintResultInfo.getReason());
    }

    @Override
    public void showComplaintsResult(CustomerComplaintResultInfo resultInfo) {
        mAdapter.setList(resultInfo.getItems());
    }

    @Override
    public void showDataLoading() {
        mDataLoadingLayout.showDataLoading();
    }

    @Override
    public void showDataLoadSuccess() {
        mDataLoadingLayout.showDataLoadSuccess();
    }

    @Override
    public void showDataEmptyView() {
        mDataLoadingLayout.showDataEmptyView();
    }

    @Override
    public void showDataLoadFailed(String message) {
        mDataLoadingLayout.showDataLoadFailed(message);
    }

    @Override
    public <T> void toNextActivity(Activity preActivity, Class<T> cls, Bundle bundle, boolean finish) {
        ActivityUtil.next(preActivity, cls, bundle, finish);
    }

    @Override
    public void onRefreshComplete() {
        mXListView.onRefreshComplete();
    }

    @Override
    public void onLoadMoreComplete() {
        mXListView.onLoadMoreComplete();
    }
}
