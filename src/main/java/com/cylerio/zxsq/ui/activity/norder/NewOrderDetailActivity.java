package com.cylerio.zxsq.ui.activity.norder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.order.NewOrder;
import com.cylerio.zxsq.http.bean.nsupervision.RebuildList;
import com.cylerio.zxsq.http.task.nsupervision.NewNodeEditInfoTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsListActivity;
import com.cylerio.zxsq.ui.activity.complaint.ComplaintsSucessActivity;
import com.cylerio.zxsq.ui.activity.engin.arrange.ProjectScheduleActivity;
import com.cylerio.zxsq.ui.activity.npay.NewOrderPayActivity;
import com.cylerio.zxsq.ui.fragment.engin.addandredeuce.AddAndReduceFragment;
import com.cylerio.zxsq.ui.fragment.engin.addandredeuce.InventoryFragment;
import com.cylerio.zxsq.ui.fragment.nsupervision.NewNodeEditReportFragment;
import com.cylerio.zxsq.ui.presenter.order.impl.NewOrderDetailPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.norder.INewOrderDetailView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.OrderUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * One order (extras order_id, site_id): NewOrderDetailPresenter loads it and drives this view.
 * Shows its state, tips and house, hosts the settlement list (InventoryFragment), the change list
 * (AddAndReduceFragment, when the order has one) and the check reports (NewNodeEditReportFragment,
 * at the check stage), and offers its operation, cancel or complaint.
 */
public class NewOrderDetailActivity extends CopyOfBaseActivity implements INewOrderDetailView {

    private CommonActionBar mCommonActionBar;
    private DataLoadingLayout mDataLoadingLayout;
    private TextView mTvTips;
    private TextView mTvTitle;
    private TextView mTvAddress;
    private TextView mTvForeman;
    private Button mBtnOperation;

    private NewOrderDetailPresenter mPresenter;
    private NewOrder mOrder;
    private String mOrderId;
    private String mSiteId;
    private BroadcastReceiver mReceiver;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_new_order_detail;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        mOrderId = intent.getStringExtra("order_id");
        mSiteId = intent.getStringExtra("site_id");
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = setUpBackActionBar("订单详情");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvForeman = (TextView) findViewById(R.id.tv_order_foreman);
        mBtnOperation = (Button) findViewById(R.id.btn_operation);
    }

    @Override
    public void initialPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public boolean isCurrentEmptyData() {
                return mOrder == null;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        mPresenter = new NewOrderDetailPresenter(this, ClassName, netBaseView, this);
        mPresenter.getOrderDetail(true, mSiteId, mOrderId);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mPresenter.getOrderDetail(true, mSiteId, mOrderId);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("action_refresh_order_detail"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void setOrderBaseData(NewOrder order) {
        mOrder = order;
        if (!TextUtils.isEmpty(order.getOrder_id())) {
            mOrderId = order.getOrder_id();
        }
        mTvTitle.setText(mPresenter.getmHouseQfOrXf() + " · " + mPresenter.getmHouseNewOrOld() + "装修");
        StringBuilder house = new StringBuilder();
        if (!TextUtils.isEmpty(order.getHouse_name())) {
            house.append(order.getHouse_name());
        }
        if (!TextUtils.isEmpty(order.getHouse_area())) {
            house.append("  ").append(order.getHouse_area()).append("㎡");
        }
        mTvAddress.setText(house.toString());
        if (TextUtils.isEmpty(order.getForeman_name())) {
            mTvForeman.setVisibility(View.GONE);
        } else {
            mTvForeman.setVisibility(View.VISIBLE);
            mTvForeman.setText("工长：" + order.getForeman_name());
        }
    }

    @Override
    public void setActionBar(String title, boolean isShowBack, boolean isShowRight) {
        // isShowBack: the order may still be cancelled; isShowRight: it may be complained about.
        mCommonActionBar.setActionBarTitle(title);
        if (isShowBack) {
            mCommonActionBar.setRightTxtBtn("取消订单", new MyOnClickListener(ClassName, "cancelOrder") {
                @Override
                public void myOnClick(View v) {
                    Bundle bd = new Bundle();
                    bd.putString("order_id", mOrderId);
                    ActivityUtil.next(NewOrderDetailActivity.this, NewOrderCancelReasonListActivity.class, bd, -1);
                }
            });
        } else if (isShowRight) {
            mCommonActionBar.setRightTxtBtn("投诉", new MyOnClickListener(ClassName, "complaint") {
                @Override
                public void myOnClick(View v) {
                    mPresenter.getOrderComplaintInfo();
                }
            });
        } else {
            mCommonActionBar.setRightTxtBtn("", new MyOnClickListener(ClassName, "") {
                @Override
                public void myOnClick(View v) {
                }
            });
        }
    }

    @Override
    public void setView() {
        InventoryFragment inventoryFragment = new InventoryFragment();
        inventoryFragment.setDate(mOrder, mOrderId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_order_inventory, inventoryFragment).commit();
        if (mPresenter.ismHasAddAndReduce()) {
            AddAndReduceFragment addAndReduceFragment = new AddAndReduceFragment();
            addAndReduceFragment.setOrderId(mOrderId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_order_add_reduce, addAndReduceFragment).commit();
        }
        if (mPresenter.ismHasCheckStage()) {
            final NewNodeEditReportFragment reportFragment = new NewNodeEditReportFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_order_node_report, reportFragment).commitNow();
            NewNodeEditInfoTask task = new NewNodeEditInfoTask(this, mOrderId, mOrder.getNode_id());
            task.setCallBack(mPageId, new AbstractHttpResponseHandler<RebuildList>() {
                @Override
                public void onSuccess(RebuildList result) {
                    if (result != null && reportFragment.getView() != null) {
                        reportFragment.initData(result, mOrderId);
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    showToastMsg(error);
                }
            });
            task.send();
        }
    }

    @Override
    public void displayTipsInfo(String content) {
        mTvTips.setText(content);
    }

    @Override
    public void displayPartDecorateTipsInfo(String content) {
        mTvTips.setText(content);
    }

    @Override
    public void showPartDecorateView() {
        mBtnOperation.setVisibility(View.GONE);
    }

    @Override
    public void setButtomButton() {
        final String operation = mPresenter.getOperation();
        if (TextUtils.isEmpty(operation)) {
            mBtnOperation.setVisibility(View.GONE);
            return;
        }
        mBtnOperation.setVisibility(View.VISIBLE);
        mBtnOperation.setText(operation);
        mBtnOperation.setOnClickListener(new MyOnClickListener(ClassName, OrderUtil.getFuncName(operation)) {
            @Override
            public void myOnClick(View v) {
                doOperation(OrderUtil.getFuncName(operation));
            }
        });
    }

    private void doOperation(String funcName) {
        Bundle bd = new Bundle();
        bd.putString("order_id", mOrderId);
        if (funcName.equals("pay") || funcName.equals("payDeposit")) {
            bd.putString("pay_stage", Util.getPayStageByNodeId(mOrder.getNode_id()));
            bd.putBoolean("pay_from_deposit", funcName.equals("payDeposit"));
            ActivityUtil.next(this, NewOrderPayActivity.class, bd, false);
        } else if (funcName.equals("evaluate")) {
            bd.putString("node_id", mOrder.getNode_id());
            bd.putBoolean("is_measure", mPresenter.getOrderStatus() < 41);
            ActivityUtil.next(this, NewEvaluationActivity.class, bd, false);
        } else if (funcName.equals("deleteOrder")) {
            mPresenter.deleteOrderById();
        } else {
            // The screen and extras that OrderUtil's order prompt (and InventoryFragment, for the
            // foreman) opens for the same label; a toast where the app has none.
            String label = mBtnOperation.getText().toString();
            bd.putString("node_id", mOrder.getNode_id());
            bd.putString("stage", mOrder.getStatus());
            bd.putString("foreman_name", mOrder.getForeman_name());
            bd.putString("foreman_id", mOrder.getForeman_id());
            bd.putString("foreman_mobile", mOrder.getForeman_mobile());
            if (funcName.equals("consultForeman")) {
                bd.putBoolean("is_order_process", false);
                ActivityUtil.next(this, ContactForemanActivity.class, bd, false);
            } else if (funcName.equals("confirmProjectSchedule")) {
                ActivityUtil.next(this, ProjectScheduleActivity.class, bd, false);
            } else if (!OrderUtil.openOperation(this, funcName.endsWith("ByAddAndReduce") ? "变更项" : label, false, bd)) {
                showToastMsg(label);
            }
        }
    }

    @Override
    public void deleteOrderSuccess() {
        showToastMsg("订单已删除");
        BroadCastManager.sendBroadCast(this, "action_order_refresh");
        finish();
    }

    @Override
    public void deleteorderFailure(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void goToComplaint(String orderId, String contractMobile) {
        // The presenter passes the complaint node id as the second value.
        Bundle bd = new Bundle();
        bd.putString("dispute_node_id", contractMobile);
        bd.putString("order_id", orderId);
        ActivityUtil.next(this, ComplaintsListActivity.class, bd, -1);
    }

    @Override
    public void alreadyComlaint(String orderId, String contactMobile) {
        // The presenter passes the complaint's question and reason.
        Bundle bd = new Bundle();
        bd.putString("complaints_question_name", orderId);
        bd.putString("complaints_reason_name", contactMobile);
        ActivityUtil.next(this, ComplaintsSucessActivity.class, bd, -1);
    }
}
