package com.cylerio.zxsq.ui.activity.solution;

import android.content.Intent;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.solution.OwnersEvaluationItem;
import com.cylerio.zxsq.http.task.solution.OwnersEvaluationTask;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.solution.OwnersEvaluationAdapter;
import com.cylerio.zxsq.widget.DataLoadingLayout;

/**
 * 业主评价: the owners' evaluations of one site, by stage (extra "order_id", sent as the order_no
 * of OwnersEvaluationTask).
 */
public class OwnersEvaluationActivity extends CopyOfBaseActivity {

    private String mOrderId;
    private DataLoadingLayout mDataLoadingLayout;
    private OwnersEvaluationAdapter mAdapter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_owners_evaluation;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("业主评价");
    }

    @Override
    public void initialView() {
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        ListView listView = (ListView) findViewById(R.id.lv);
        mAdapter = new OwnersEvaluationAdapter(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void initialPresenter() {
        OwnersEvaluationTask task = new OwnersEvaluationTask(this, mOrderId);
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<OwnersEvaluationItem>() {
            @Override
            public void onStart() {
                mDataLoadingLayout.showDataLoading();
            }

            @Override
            public void onSuccess(OwnersEvaluationItem result) {
                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                    mDataLoadingLayout.showDataLoadSuccess();
                    mAdapter.setList(result.getItems());
                } else {
                    mDataLoadingLayout.showDataEmptyView();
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
