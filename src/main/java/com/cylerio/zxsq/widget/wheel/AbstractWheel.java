package com.cylerio.zxsq.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cylerio.zxsq.widget.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items from an adapter. The current item sits in the middle between two lines, with
 * visibleItems rows in view. Dragging moves the items; each time the drag passes half a row the
 * current item steps by one and the changing listeners are told. The scrolling listeners hear
 * when a drag starts and when the wheel comes to rest.
 */
public abstract class AbstractWheel extends ViewGroup {

    private static final float OTHER_ITEM_ALPHA = 0.4f;

    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean mCyclic;

    private int mItemHeight;
    private int mScrollOffset;
    private float mLastY;
    private boolean mScrolling;
    /** Row offset from the current item of each child, in child order. */
    private final List<Integer> mChildRows = new ArrayList<Integer>();

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final Paint mLinePaint = new Paint();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        if (mAdapter != null && mCurrentItem >= mAdapter.getItemsCount()) {
            mCurrentItem = Math.max(0, mAdapter.getItemsCount() - 1);
        }
        rebuildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Out-of-range indexes wrap round on a cyclic wheel and are clamped on the others.
     */
    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        int count = mAdapter.getItemsCount();
        if (mCyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            rebuildItems();
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        rebuildItems();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    /** One row above and below the visible ones is built, so a drag never shows a gap. */
    private void rebuildItems() {
        removeAllViews();
        mChildRows.clear();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemsCount();
        int half = mVisibleItems / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = mCurrentItem + row;
            if (mCyclic && count > 0) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View item = mAdapter.getItem(index, this);
            item.setAlpha(row == 0 ? 1f : OTHER_ITEM_ALPHA);
            mChildRows.add(row);
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (first.getMeasuredHeight() > 0) {
                mItemHeight = first.getMeasuredHeight();
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : mItemHeight * mVisibleItems;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerTop = (getHeight() - mItemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            int top = centerTop + mChildRows.get(i) * mItemHeight + mScrollOffset;
            getChildAt(i).layout(0, top, getWidth(), top + mItemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float top = (getHeight() - mItemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAdapter == null || mAdapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(mScrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                scrollBy((int) (event.getY() - mLastY));
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                requestLayout();
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(mScrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** dy > 0 drags the items down, towards the earlier ones. */
    private void scrollBy(int dy) {
        int count = mAdapter.getItemsCount();
        mScrollOffset += dy;
        while (mScrollOffset > mItemHeight / 2 && (mCyclic || mCurrentItem > 0)) {
            mScrollOffset -= mItemHeight;
            setCurrentItem(mCurrentItem - 1);
        }
        while (mScrollOffset < -mItemHeight / 2 && (mCyclic || mCurrentItem < count - 1)) {
            mScrollOffset += mItemHeight;
            setCurrentItem(mCurrentItem + 1);
        }
        // At the ends of a non-cyclic wheel the items move at most half a row.
        mScrollOffset = Math.max(-mItemHeight / 2, Math.min(mScrollOffset, mItemHeight / 2));
        requestLayout();
    }
}
