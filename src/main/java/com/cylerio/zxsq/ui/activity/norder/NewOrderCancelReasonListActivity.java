package com.cylerio.zxsq.ui.activity.norder;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.order.OrderCancelRason;
import com.cylerio.zxsq.http.bean.order.OrderCancelRasonItem;
import com.cylerio.zxsq.http.task.order.OrderCancelSubmitTask;
import com.cylerio.zxsq.http.task.order.OrderCancelTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancels the order in the extra order_id: the reasons come from OrderCancelTask, the chosen one
 * and the typed note go out with OrderCancelSubmitTask.
 */
public class NewOrderCancelReasonListActivity extends CopyOfBaseActivity {

    private DataLoadingLayout mDataLoadingLayout;
    private ListView mListView;
    private EditText mEtContent;
    private List<OrderCancelRason> mReasons = new ArrayList<OrderCancelRason>();
    private String mOrderId;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_new_order_cancel_reason;
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("取消订单");
    }

    @Override
    public void initialView() {
        mOrderId = getIntent().getStringExtra("order_id");
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mListView = (ListView) findViewById(R.id.lv_cancel_reason);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(ClassName, "reload") {
            @Override
            public void myOnClick(View v) {
                loadReasons();
            }
        });
        loadReasons();
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "submitCancel") {
            @Override
            public void myOnClick(View v) {
                int position = mListView.getCheckedItemPosition();
                if (position == ListView.INVALID_POSITION || position >= mReasons.size()) {
                    showToastMsg("请选择取消原因");
                } else {
                    submitCancel(mReasons.get(position).getId(), mEtContent.getText().toString().trim());
                }
            }
        });
    }

    private void loadReasons() {
        OrderCancelTask task = new OrderCancelTask(this);
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<OrderCancelRasonItem>() {
            @Override
            public void onStart() {
                mDataLoadingLayout.showDataLoading();
            }

            @Override
            public void onSuccess(OrderCancelRasonItem result) {
                if (result == null || result.getItems() == null || result.getItems().isEmpty()) {
                    mDataLoadingLayout.showDataEmptyView();
                    return;
                }
                mDataLoadingLayout.showDataLoadSuccess();
                mReasons = result.getItems();
                List<String> names = new ArrayList<String>();
                for (OrderCancelRason reason : mReasons) {
                    names.add(reason.getName());
                }
                mListView.setAdapter(new ArrayAdapter<String>(NewOrderCancelReasonListActivity.this,
                        android.R.layout.simple_list_item_single_choice, names));
            }

            @Override
            public void onFailure(int code, String error) {
                mDataLoadingLayout.showDataLoadFailed(error);
            }
        });
        task.send();
    }

    private void submitCancel(String reasonId, String content) {
        OrderCancelSubmitTask task = new OrderCancelSubmitTask(this, mOrderId, reasonId, content);
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onStart() {
                showWaitDialog("正在取消订单...");
            }

            @Override
            public void onSuccess(String result) {
                showToastMsg("订单已取消");
                BroadCastManager.sendBroadCast(NewOrderCancelReasonListActivity.this, "action_order_refresh");
                BroadCastManager.sendBroadCast(NewOrderCancelReasonListActivity.this, "action_refresh_order_detail");
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                showToastMsg(error);
            }

            @Override
            public void onFinish() {
                hideWaitDialog();
            }
        });
        task.send();
    }
}
