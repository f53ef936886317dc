package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cylerio.common.widget.pullrefresh.RecyclerRefreshLayout;

/**
 * Pull-to-refresh container of one scrollable content view (RecyclerRefreshLayout) whose header
 * spans its width. Subclasses show the state in their header through onPullStateChanged and
 * onRefreshStarted.
 */
public class SuperSwipeRefreshLayout extends RecyclerRefreshLayout {

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View headerView) {
        setRefreshView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected void setPullEnable(boolean enable) {
        setEnabled(enable);
    }
}
