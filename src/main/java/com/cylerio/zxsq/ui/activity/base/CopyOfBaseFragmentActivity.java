package com.cylerio.zxsq.ui.activity.base;

import android.content.Intent;

/**
 * A base serving both hook families. A screen that returns a layout from getLayoutId() is built
 * as setContentView(getLayoutId()), handleIntent(getIntent()), initActionBar(), initViews(),
 * initListListener(), initData(); any other as CopyOfBaseActivity builds it
 * (getContentViewRes() and the initial... hooks).
 */
public abstract class CopyOfBaseFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void setUpContent() {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            super.setUpContent();
            return;
        }
        setContentView(layoutId);
        handleIntent(getIntent());
        initActionBar();
        initViews();
        initListListener();
        initData();
    }

    /** The layout of a screen of the second family; 0 for the first. */
    public int getLayoutId() {
        return 0;
    }

    public void handleIntent(Intent intent) {
    }

    public void initActionBar() {
    }

    public void initViews() {
    }

    public void initListListener() {
    }

    public void initData() {
    }
}
