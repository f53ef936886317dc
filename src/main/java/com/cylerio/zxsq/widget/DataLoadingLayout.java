package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerio.zxsq.R;

/**
 * The loading / empty / failed overlay of a screen. It sits above the content (for example as the
 * last child of a FrameLayout or RelativeLayout) and covers it while loading, when there is no
 * data and when the load failed; showDataLoadSuccess hides it so the content shows. In the failed
 * state a tap on it calls the listener set by setOnReloadClickListener.
 */
public class DataLoadingLayout extends FrameLayout {

    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_EMPTY = "暂无数据";

    private ProgressBar mProgressBar;
    private TextView mTvMessage;
    private View.OnClickListener mOnReloadClickListener;
    private boolean mFailed;

    public DataLoadingLayout(Context context) {
        this(context, null);
    }

    public DataLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.widget_page_bg));
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressBar = new ProgressBar(context);
        box.addView(mProgressBar);
        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setTextColor(getResources().getColor(R.color.widget_text_gray));
        mTvMessage.setTextSize(14);
        box.addView(mTvMessage);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFailed && mOnReloadClickListener != null) {
                    mOnReloadClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnReloadClickListener(View.OnClickListener listener) {
        mOnReloadClickListener = listener;
    }

    public void showDataLoading() {
        show(true, TEXT_LOADING, false);
    }

    public void showDataEmptyView() {
        show(false, TEXT_EMPTY, false);
    }

    public void showDataEmptyView(String tips) {
        show(false, tips, false);
    }

    public void showDataLoadEmpty(String tips) {
        show(false, tips, false);
    }

    public void showDataLoadFailed(String msg) {
        show(false, msg, true);
    }

    public void showDataLoadSuccess() {
        mFailed = false;
        setVisibility(View.GONE);
    }

    private void show(boolean loading, String text, boolean failed) {
        mFailed = failed;
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTvMessage.setText(text);
    }
}
