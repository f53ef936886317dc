package com.cylerio.zxsq.ui.activity.nsupervision;

import android.content.Intent;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.supervision.NodeEditAdapter;

/**
 * 验收信息, the older check screen (extras "order_id", "node_id", "stage_id", "is_history" "1" for
 * a past report): shows the stage and order it was opened for.
 */
public class NewCheckInfoActivity extends CopyOfBaseActivity {

    private String mOrderId;
    private String mNodeId;
    private String mStageId;
    private String mIsHistory;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_new_check_info;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
            mNodeId = intent.getExtras().getString("node_id");
            mStageId = intent.getExtras().getString("stage_id");
            mIsHistory = intent.getExtras().getString("is_history");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("1".equals(mIsHistory) ? "历史报告" : "验收信息");
    }

    @Override
    public void initialView() {
        ((TextView) findViewById(R.id.tv_title)).setText(NodeEditAdapter.stageName(mNodeId));
        ((TextView) findViewById(R.id.tv_order_number)).setText("订单：" + mOrderId);
        ((TextView) findViewById(R.id.tv_content)).setText("阶段：" + mStageId);
    }
}
