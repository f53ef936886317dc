package com.cylerio.zxsq.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerio.zxsq.R;

/**
 * Refresh header for RecyclerRefreshLayout: a small spinner and "刷新中...", 56dp high
 * (getCLayoutParams gives the params to add it with).
 */
public class CustomRefreshHeaderView extends LinearLayout {

    public CustomRefreshHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("刷新中...");
        text.setTextSize(13);
        text.setTextColor(getResources().getColor(R.color.widget_text_gray));
        text.setPadding(size / 2, 0, 0, 0);
        addView(text);
    }

    public ViewGroup.LayoutParams getCLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (56 * getResources().getDisplayMetrics().density));
    }
}
