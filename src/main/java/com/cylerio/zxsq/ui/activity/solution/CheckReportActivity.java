package com.cylerio.zxsq.ui.activity.solution;

import android.content.Intent;
import android.view.View;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.fragment.solution.CheckReportFragment;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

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
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        actionBar.setActionBarTitle("验收报告");
        actionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "goBack") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initialView() {
        CheckReportFragment fragment = new CheckReportFragment();
        fragment.setCheckReportFragmentOrderId(mOrderId);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }
}
