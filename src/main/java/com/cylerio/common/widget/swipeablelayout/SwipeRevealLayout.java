package com.cylerio.common.widget.swipeablelayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑露出操作区的布局。必须有两个子 View：第一个是操作区（如删除按钮，靠右放在底下），
 * 第二个是主内容。向左拖主内容露出操作区，松手后按位置或速度停在打开或关闭。
 * 关闭时轻点主内容回调 OnTouchClickListener，打开时轻点主内容则关闭。
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * 主内容被轻点（未拖动）的回调
     */
    public interface OnTouchClickListener {
        void onTouchClick(View view);
    }

    /**
     * 打开、关闭完成的通知，供 ViewBinderHelper 记录状态
     */
    interface StateChangeListener {
        void onOpened(SwipeRevealLayout layout);

        void onClosed(SwipeRevealLayout layout);
    }

    private View mSecondaryView;
    private View mMainView;
    private final ViewDragHelper mDragHelper;
    private final int mTouchSlop;
    private boolean mOpened;
    private float mDownX;
    private float mDownY;
    private boolean mIsTap;
    private OnTouchClickListener mOnTouchClickListener;
    private StateChangeListener mStateChangeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setOnTouchClickListener(OnTouchClickListener listener) {
        mOnTouchClickListener = listener;
    }

    void setStateChangeListener(StateChangeListener listener) {
        mStateChangeListener = listener;
    }

    /**
     * 打开，露出操作区
     */
    public void open(boolean animation) {
        moveTo(true, animation);
    }

    /**
     * 关闭，主内容回到原位
     */
    public void close(boolean animation) {
        moveTo(false, animation);
    }

    /**
     * Takes the two children as they stand: the first is the secondary view, the second the main.
     */
    private boolean ensureChildren() {
        if (getChildCount() >= 2) {
            mSecondaryView = getChildAt(0);
            mMainView = getChildAt(1);
            return true;
        }
        return false;
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    private int openedLeft() {
        return getPaddingLeft() - mSecondaryView.getWidth();
    }

    private void moveTo(boolean open, boolean animation) {
        if (!ensureChildren() || mSecondaryView.getWidth() == 0) {
            // Not laid out yet: the first layout places the main view by this state.
            setOpened(open);
            return;
        }
        int target = open ? openedLeft() : closedLeft();
        if (animation) {
            if (mDragHelper.smoothSlideViewTo(mMainView, target, mMainView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                setOpened(open);
            }
        } else {
            mDragHelper.abort();
            mMainView.offsetLeftAndRight(target - mMainView.getLeft());
            setOpened(open);
            requestLayout();
        }
    }

    private void setOpened(boolean opened) {
        mOpened = opened;
        if (mStateChangeListener != null) {
            if (opened) {
                mStateChangeListener.onOpened(this);
            } else {
                mStateChangeListener.onClosed(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!ensureChildren()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(mMainView, widthMeasureSpec, heightMeasureSpec);
        int mainHeight = mMainView.getMeasuredHeight();
        LayoutParams lp = mSecondaryView.getLayoutParams();
        int secondaryHeightSpec = lp.height == LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(mainHeight, MeasureSpec.EXACTLY)
                : getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        mSecondaryView.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                secondaryHeightSpec);
        int width = mMainView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = Math.max(mainHeight, mSecondaryView.getMeasuredHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!ensureChildren()) {
            return;
        }
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        mSecondaryView.layout(right - mSecondaryView.getMeasuredWidth(), top, right,
                top + mSecondaryView.getMeasuredHeight());
        // A layout pass during a drag or settle keeps the main content where it is.
        int mainLeft;
        if (mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            mainLeft = mMainView.getLeft();
        } else {
            mainLeft = mOpened ? getPaddingLeft() - mSecondaryView.getMeasuredWidth() : getPaddingLeft();
        }
        mMainView.layout(mainLeft, top, mainLeft + mMainView.getMeasuredWidth(), top + mMainView.getMeasuredHeight());
    }

    private boolean isOnMainView(MotionEvent ev) {
        return ev.getX() >= mMainView.getLeft() && ev.getX() < mMainView.getRight()
                && ev.getY() >= mMainView.getTop() && ev.getY() < mMainView.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!ensureChildren()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mIsTap = true;
        }
        boolean intercept = mDragHelper.shouldInterceptTouchEvent(ev);
        // While open, a touch on the main content is taken here, so a tap closes the row.
        if (mOpened && ev.getActionMasked() == MotionEvent.ACTION_DOWN && isOnMainView(ev)) {
            intercept = true;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!ensureChildren()) {
            return super.onTouchEvent(ev);
        }
        mDragHelper.processTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                if (dx > mTouchSlop || dy > mTouchSlop) {
                    mIsTap = false;
                }
                if (dx > mTouchSlop && dx > dy) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsTap) {
                    if (mOpened) {
                        close(true);
                    } else if (mOnTouchClickListener != null && isOnMainView(ev)) {
                        mOnTouchClickListener.onTouchClick(this);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mMainView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return mSecondaryView.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(openedLeft(), Math.min(left, closedLeft()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean open;
            if (xvel < -mDragHelper.getMinVelocity()) {
                open = true;
            } else if (xvel > mDragHelper.getMinVelocity()) {
                open = false;
            } else {
                open = releasedChild.getLeft() < (openedLeft() + closedLeft()) / 2;
            }
            mDragHelper.settleCapturedViewAt(open ? openedLeft() : closedLeft(), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && mMainView != null) {
                boolean opened = mMainView.getLeft() == openedLeft() && mSecondaryView.getWidth() > 0;
                if (opened || mMainView.getLeft() == closedLeft()) {
                    setOpened(opened);
                }
            }
        }
    }
}
