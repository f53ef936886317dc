package com.cylerio.zxsq.widget.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's row view with the menu buttons to its right.
 * The offset (0 closed, minus the menu width fully open) moves both to the left.
 */
class SwipeMenuLayout extends ViewGroup {

    private View mContentView;
    private LinearLayout mMenuView;
    private int mOffset;
    /** Adapter position of the row shown, updated when the row is reused. */
    int position;

    SwipeMenuLayout(Context context) {
        super(context);
    }

    View getContentView() {
        return mContentView;
    }

    void setContentView(View content) {
        if (content != mContentView) {
            if (mContentView != null) {
                removeView(mContentView);
            }
            mContentView = content;
            addView(content, 0);
        }
    }

    void setMenu(final SwipeMenu menu, final SwipeMenuListView listView) {
        mMenuView = new LinearLayout(getContext());
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                button.setTextSize(item.getTitleSize());
            }
            button.setTextColor(item.getTitleColor());
            button.setBackgroundDrawable(item.getBackground());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, menu, index);
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        addView(mMenuView);
    }

    int getMenuWidth() {
        return mMenuView == null ? 0 : mMenuView.getMeasuredWidth();
    }

    int getOffset() {
        return mOffset;
    }

    void setOffset(int offset) {
        mOffset = Math.max(-getMenuWidth(), Math.min(0, offset));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = mContentView.getLayoutParams();
        int lpHeight = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
        mContentView.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, lpHeight));
        int height = mContentView.getMeasuredHeight();
        if (mMenuView != null) {
            mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(mContentView.getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        mContentView.layout(mOffset, 0, mOffset + width, height);
        if (mMenuView != null) {
            mMenuView.layout(width + mOffset, 0, width + mOffset + mMenuView.getMeasuredWidth(), height);
        }
    }
}
