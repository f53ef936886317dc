package com.cylerio.common.widget.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新布局：包住一个可滚动的内容 View（布局里的子 View），
 * 内容在顶部时下拉，内容与其上方的刷新头一起下移；松手时拉过刷新头高度就进入刷新并回调
 * OnRefreshListener，否则弹回。刷新结束由调用方 setRefreshing(false) 收回。
 */
public class RecyclerRefreshLayout extends ViewGroup {

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_REFRESH_DISTANCE_DP = 64;
    private static final long ANIMATE_DURATION = 200;

    private View mTarget;
    private View mRefreshView;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private int mOffset;
    private final int mTouchSlop;
    private float mInitialDownY;
    private boolean mIsBeingDragged;
    private boolean mCanRefresh;
    private ValueAnimator mAnimator;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置刷新头，放在内容的上方，下拉时露出
     */
    public void setRefreshView(View refreshView, ViewGroup.LayoutParams layoutParams) {
        if (mRefreshView != null) {
            removeView(mRefreshView);
        }
        mRefreshView = refreshView;
        addView(refreshView, layoutParams);
        applyOffset();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * 显示或收起刷新状态；这里不回调 OnRefreshListener
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        animateOffsetTo(refreshing ? refreshDistance() : 0);
    }

    /** 下拉越过或退回刷新距离时调用：canRefresh 表示此时松手会开始刷新 */
    protected void onPullStateChanged(boolean canRefresh) {
    }

    /** 松手开始刷新时调用，在 OnRefreshListener 之前 */
    protected void onRefreshStarted() {
    }

    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mRefreshView) {
                    mTarget = getChildAt(i);
                    break;
                }
            }
        }
        return mTarget;
    }

    private int refreshDistance() {
        if (mRefreshView != null && mRefreshView.getMeasuredHeight() > 0) {
            return mRefreshView.getMeasuredHeight();
        }
        return (int) (DEFAULT_REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (mRefreshView != null) {
            LayoutParams lp = mRefreshView.getLayoutParams();
            mRefreshView.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View target = target();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(),
                    getPaddingTop() + target.getMeasuredHeight());
        }
        if (mRefreshView != null) {
            // Just above the content's top, centred; it comes into view as the offset grows.
            int left = (width - mRefreshView.getMeasuredWidth()) / 2;
            int top = getPaddingTop() - mRefreshView.getMeasuredHeight();
            mRefreshView.layout(left, top, left + mRefreshView.getMeasuredWidth(), getPaddingTop());
        }
        applyOffset();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        applyOffset();
    }

    private void applyOffset() {
        View target = target();
        if (target != null) {
            target.setTranslationY(mOffset);
        }
        if (mRefreshView != null) {
            mRefreshView.setTranslationY(mOffset);
        }
    }

    private void animateOffsetTo(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, to);
        mAnimator.setDuration(ANIMATE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private boolean canChildScrollUp() {
        View target = target();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && ev.getY() - mInitialDownY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mInitialDownY;
                if (!mIsBeingDragged && dy > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    setOffset((int) Math.max(0, (dy - mTouchSlop) * DRAG_RATE));
                    boolean canRefresh = mOffset >= refreshDistance();
                    if (canRefresh != mCanRefresh) {
                        mCanRefresh = canRefresh;
                        onPullStateChanged(canRefresh);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    mCanRefresh = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= refreshDistance()) {
                        mRefreshing = true;
                        animateOffsetTo(refreshDistance());
                        onRefreshStarted();
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return false;
        }
        return false;
    }
}
