package com.cylerio.zxsq.ui.activity.base;

import android.view.View;

/**
 * CopyOfBaseFragmentActivity (both hook families) with typed view lookups.
 */
public abstract class BaseIdActivity extends CopyOfBaseFragmentActivity {

    /** The view with id, cast to the type the caller assigns it to; null when absent. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) findViewById(viewId);
    }

    public View findView(int viewId) {
        return findViewById(viewId);
    }
}
