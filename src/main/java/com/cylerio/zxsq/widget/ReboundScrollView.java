package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows a pull past its top or bottom at half the finger's speed
 * and springs back on release. Released after a pull of more than PULL_DISTANCE_DP, it tells
 * the OnPullListener: onPullDown for a pull at the top, onPullUp for one at the bottom. The
 * OnScrollListener hears the scroll position.
 */
public class ReboundScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public interface OnPullListener {
        void onPullDown();

        void onPullUp();
    }

    private static final int PULL_DISTANCE_DP = 60;

    private OnScrollListener mOnScrollListener;
    private OnPullListener mOnPullListener;
    private float mLastY = -1;
    private float mPull;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnPullListener(OnPullListener listener) {
        mOnPullListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getY();
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                if ((atTop && (mPull > 0 || dy > 0)) || (atBottom && (mPull < 0 || dy < 0))) {
                    mPull += dy;
                    if ((mPull > 0 && !atTop) || (mPull < 0 && !atBottom)) {
                        mPull = 0;
                    }
                    content.setTranslationY(mPull / 2);
                    if (mPull != 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                float limit = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                if (mOnPullListener != null && ev.getAction() == MotionEvent.ACTION_UP) {
                    if (mPull / 2 > limit) {
                        mOnPullListener.onPullDown();
                    } else if (-mPull / 2 > limit) {
                        mOnPullListener.onPullUp();
                    }
                }
                if (mPull != 0) {
                    mPull = 0;
                    content.animate().translationY(0).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
        }
    }
}
