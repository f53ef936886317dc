package com.cylerio.zxsq.ui.activity.norder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.order.Protocol;
import com.cylerio.zxsq.http.task.norder.GetProtocolTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.widget.DataLoadingLayout;

/**
 * Shows the contract of the order in the extra order_id (GetProtocolTask).
 */
public class OrderContractActivity extends CopyOfBaseActivity {

    private DataLoadingLayout mDataLoadingLayout;
    private TextView mTvContent;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_order_contract;
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("装修合同");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mDataLoadingLayout.setOnReloadClickListener(new MyOnClickListener(ClassName, "reload") {
            @Override
            public void myOnClick(View v) {
                loadContract();
            }
        });
        loadContract();
    }

    private void loadContract() {
        GetProtocolTask task = new GetProtocolTask(this, getIntent().getStringExtra("order_id"));
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<Protocol>() {
            @Override
            public void onStart() {
                mDataLoadingLayout.showDataLoading();
            }

            @Override
            public void onSuccess(Protocol result) {
                if (result == null || TextUtils.isEmpty(result.getContent())) {
                    mDataLoadingLayout.showDataEmptyView();
                } else {
                    mDataLoadingLayout.showDataLoadSuccess();
                    mTvContent.setText(Html.fromHtml(result.getContent()));
                }
            }

            @Override
            public void onFailure(int code, String error) {
                mDataLoadingLayout.showDataLoadFailed(error);
            }
        });
        task.send();
    }
}
