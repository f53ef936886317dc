package com.cylerio.zxsq.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A banner showing one adapter item at a time. A sideways drag of more than a quarter of the width
 * moves to the next or previous item, a tap reports an item click, and the auto-flow timer moves
 * on every timeSpan milliseconds. The adapter may report a huge count for endless flipping;
 * validCount is the real number of pictures, and the indicator shows position % validCount.
 * setNoScroll(true) stops the dragging; setViewGroup names the scrolling parent that must not
 * take a sideways drag away.
 */
public class ViewFlow extends AdapterView<Adapter> {

    private Adapter mAdapter;
    private int mCurrent;
    private int mValidCount;
    private long mTimeSpan = 3000;
    private boolean mNoScroll;
    private boolean mAutoFlowOn;
    private CircleFlowIndicator mIndicator;
    private ViewGroup mViewGroup;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private int mDragOffset;
    /** Adapter position of each child, in child order. */
    private int[] mChildPositions = new int[0];

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoFlow = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mCurrent + 1 < mAdapter.getCount()) {
                setSelection(mCurrent + 1);
            }
            mHandler.postDelayed(this, mTimeSpan);
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void setValidCount(int validCount) {
        mValidCount = validCount;
        if (mIndicator != null) {
            mIndicator.invalidate();
        }
    }

    int getValidCount() {
        return mValidCount;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        mIndicator = indicator;
        indicator.setViewFlow(this);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    public void startAutoFlowTimer() {
        mAutoFlowOn = true;
        mHandler.removeCallbacks(mAutoFlow);
        mHandler.postDelayed(mAutoFlow, mTimeSpan);
    }

    public void stopAutoFlowTimer() {
        mAutoFlowOn = false;
        mHandler.removeCallbacks(mAutoFlow);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoFlowTimer();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        populate();
    }

    @Override
    public View getSelectedView() {
        for (int i = 0; i < mChildPositions.length; i++) {
            if (mChildPositions[i] == mCurrent) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** May be called before setAdapter; the position is kept for the adapter set later. */
    @Override
    public void setSelection(int position) {
        mCurrent = position;
        populate();
    }

    /** The current item and its two neighbours are built; only they can show during a drag. */
    private void populate() {
        removeAllViewsInLayout();
        mChildPositions = new int[0];
        if (mAdapter != null && mAdapter.getCount() > 0) {
            if (mCurrent >= mAdapter.getCount()) {
                mCurrent = 0;
            }
            int first = Math.max(0, mCurrent - 1);
            int last = Math.min(mAdapter.getCount() - 1, mCurrent + 1);
            mChildPositions = new int[last - first + 1];
            for (int position = first; position <= last; position++) {
                View child = mAdapter.getView(position, null, this);
                mChildPositions[position - first] = position;
                addViewInLayout(child, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        if (mIndicator != null) {
            mIndicator.invalidate();
        }
        requestLayout();
        invalidate();
    }

    int getCurrentPosition() {
        return mCurrent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (mChildPositions[i] - mCurrent) * width + mDragOffset;
            getChildAt(i).layout(left, 0, left + width, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            startDragIfSideways(ev);
        }
        return mDragging;
    }

    private void startDragIfSideways(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        if (!mNoScroll && !mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            mHandler.removeCallbacks(mAutoFlow);
            if (mViewGroup != null) {
                mViewGroup.requestDisallowInterceptTouchEvent(true);
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                if (mDragging) {
                    mDragOffset = (int) (ev.getX() - mDownX);
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    finishDrag();
                } else if (mAdapter != null && mAdapter.getCount() > 0) {
                    performItemClick(getSelectedView(), mCurrent, mAdapter.getItemId(mCurrent));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    finishDrag();
                }
                return true;
            default:
                return true;
        }
    }

    private void finishDrag() {
        mDragging = false;
        int quarter = getWidth() / 4;
        int next = mCurrent;
        if (mDragOffset < -quarter && mCurrent + 1 < mAdapter.getCount()) {
            next = mCurrent + 1;
        } else if (mDragOffset > quarter && mCurrent > 0) {
            next = mCurrent - 1;
        }
        mDragOffset = 0;
        setSelection(next);
        if (mAutoFlowOn) {
            startAutoFlowTimer();
        }
    }
}
