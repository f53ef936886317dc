package com.cylerio.zxsq.rebuild.budget;

import android.view.View;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * 装修预算, opened from the home budget entry with no extras; the code names no data for it.
 */
public class DecorationBudgetActivity extends CopyOfBaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_decoration_budget;
    }

    @Override
    public void initialActionBar() {
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        actionBar.setActionBarTitle("装修预算");
        actionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "goBack") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initialView() {
        ((TextView) findViewById(R.id.tv_title)).setText("装修预算");
    }
}
