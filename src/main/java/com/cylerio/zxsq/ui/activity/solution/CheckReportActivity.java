package com.cylerio.zxsq.ui.activity.solution;

import android.content.Intent;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.fragment.solution.CheckReportFragment;

/**
 * 验收报告: hosts CheckReportFragment for the order of the extra "order_id".
 */
public class CheckReportActivity extends CopyOfBaseActivity {

    private String mOrderId;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_check_report;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            mOrderId = intent.getExtras().getString("order_id");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("验收报告");
    }

    @Override
    public void initialView() {
        CheckReportFragment fragment = new CheckReportFragment();
        fragment.setCheckReportFragmentOrderId(mOrderId);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }
}
