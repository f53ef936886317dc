package com.cylerio.zxsq.rebuild.budget;

import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;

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
        setUpBackActionBar("装修预算");
    }

    @Override
    public void initialView() {
        ((TextView) findViewById(R.id.tv_title)).setText("装修预算");
    }
}
