package com.cylerio.zxsq.ui.activity.foreman;

import android.view.View;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.BroadCastManager;

/**
 * Filter of the live-site map: all, working or finished sites. The choice goes out as the local
 * broadcast action_filter_all, action_filter_is_working or action_filter_complete, which the map
 * screens listen for, and the screen closes.
 */
public class ConstructionFilterActivity extends CopyOfBaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_construction_filter;
    }

    @Override
    public void initialView() {
        setFilter(R.id.tv_filter_all, "action_filter_all");
        setFilter(R.id.tv_filter_working, "action_filter_is_working");
        setFilter(R.id.tv_filter_complete, "action_filter_complete");
        findViewById(R.id.tv_filter_cancel).setOnClickListener(new MyOnClickListener(ClassName, "cancel") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    private void setFilter(int viewId, final String action) {
        findViewById(viewId).setOnClickListener(new MyOnClickListener(ClassName, action) {
            @Override
            public void myOnClick(View v) {
                BroadCastManager.sendBroadCast(ConstructionFilterActivity.this, action);
                finish();
            }
        });
    }
}
