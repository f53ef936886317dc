package com.cylerio.zxsq.ui.activity.budget;

import android.content.Intent;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.budget.SolutionBudget;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.presenter.budget.impl.SolutionBudgetPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.budget.ISolutionBudgetView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

/**
 * 装修预算: the decoration budget of the order of the extra "order_id", loaded by
 * SolutionBudgetPresenter for the signed-in user.
 */
public class SolutionBudgetActivity extends CopyOfBaseActivity implements ISolutionBudgetView {

    private String mOrderId;
    private DataLoadingLayout mDataLoadingLayout;
    private SolutionBudget mSolutionBudget;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_solution_budget;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("装修预算");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        ((TextView) findViewById(R.id.tv_order_number)).setText("订单号：" + mOrderId);
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public boolean isCurrentEmptyData() {
                return mSolutionBudget == null;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        String userId = ZxsqApplication.getInstance().getUser_2() != null
                ? ZxsqApplication.getInstance().getUser_2().getUser_id() : "";
        new SolutionBudgetPresenter(ClassName, netBaseView, this).getSolutionBudgetInfo(true, userId, mOrderId);
    }

    @Override
    public void showSolutionBudgetSuccess(boolean isRefresh, SolutionBudget sbudget) {
        mSolutionBudget = sbudget;
    }
}
