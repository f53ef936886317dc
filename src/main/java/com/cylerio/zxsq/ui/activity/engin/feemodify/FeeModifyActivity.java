package com.cylerio.zxsq.ui.activity.engin.feemodify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyAll;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.presenter.engin.feemodify.impl.FeeModifyPresenter;
import com.cylerio.zxsq.ui.view.engin.feemodify.IFeeModifyView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.widget.DataLoadingLayout;

/**
 * 变更项 (extra "order_id"): the order's added and reduced items grouped by state (待确认 …
 * 已取消, FeeModifyStateAdapter); agree / disagree / cancel and pay go through the shared
 * FeeModifyPresenter, whose rows read the order id from mOrderId.
 */
public class FeeModifyActivity extends CopyOfBaseActivity implements IFeeModifyView {

    /** The order of the screen, read by FeeModifytChildsAdapter when it sends its requests. */
    public static String mOrderId;

    private DataLoadingLayout mDataLoadingLayout;
    private FeeModifyStateAdapter mAdapter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_fee_modify;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("变更项");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeeModifyStateAdapter(this, ClassName);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initialPresenter() {
        FeeModifyPresenter.getFeeModifyPresenter().setIFeeModifyView(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        FeeModifyPresenter.getFeeModifyPresenter().removeIFeeModifyView(this);
        super.onDestroy();
    }

    private void loadData() {
        mDataLoadingLayout.showDataLoading();
        FeeModifyPresenter.getFeeModifyPresenter().getFeeMofiyCostList(this, mOrderId);
    }

    @Override
    public void updateUI(FeeModifyAll all) {
        FeeModifyDataManager.getInstance().addFeeModifyAll(all);
        if (all == null || all.getList() == null || all.getList().getFeeAllTypes().size() == 0) {
            mDataLoadingLayout.showDataEmptyView();
            return;
        }
        mDataLoadingLayout.showDataLoadSuccess();
        mAdapter.setFeeModifyType(all);
    }

    @Override
    public void onAddAndReduceSuccess() {
        BroadCastManager.sendBroadCast(this, "action_refresh_order_detail");
        loadData();
    }

    @Override
    public void onAddAndReduceFailure(String errorMsg) {
        showToastMsg(errorMsg);
    }

    @Override
    public void onPayNothing() {
        hideWaitDialog();
        loadData();
    }

    @Override
    public void onPayFailure() {
        hideWaitDialog();
        showToastMsg("请求失败，请重试");
    }

    /** orderId is the finance id of the payment (see FeeModifyPresenter.payOrRefund2Wallet). */
    @Override
    public void toPayPage(long orderId, String orderNo) {
        hideWaitDialog();
        Bundle bd = new Bundle();
        bd.putString("order_id", mOrderId);
        bd.putString("finance_id", String.valueOf(orderId));
        bd.putBoolean("pay_from_feemodify", true);
        ActivityUtil.next(this, NewOrderPayActivity.class, bd, false);
    }

    @Override
    public void toPayWallet(long orderId, String orderNo) {
        hideWaitDialog();
        showToastMsg("已退款至钱包");
        loadData();
    }

    @Override
    public void onFailure(String errorMsg) {
        mDataLoadingLayout.showDataLoadFailed(errorMsg);
    }

    @Override
    public void onPaying() {
        showWaitDialog("请稍后...");
    }
}
