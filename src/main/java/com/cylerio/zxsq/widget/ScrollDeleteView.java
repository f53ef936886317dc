/*
 * Row that reveals an action view to the right of its content when the content is dragged left. It
 * needs two children, the content first and the action second; the action starts hidden, and its
 * measured width sets how far the row opens. A ViewDragHelper handles the touch stream and keeps
 * both children moving together. On release it slides the row fully open or closed, with
 * computeScroll driving the slide frame by frame.
 */
package com.cylerio.zxsq.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ScrollDeleteView extends LinearLayout {
    private final double AUTO_OPEN_SPEED_LIMIT = 800.0;
    private int draggedX;
    private int dragDistance;

    private View contentView, actionView;

    public ScrollDeleteView(Context context) {
        this(context, null);
    }

    public ScrollDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScrollDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity above 1 shrinks the touch slop, so a drag is detected after less finger
        // movement.
        viewDragHelper = ViewDragHelper.create(ScrollDeleteView.this, 1.5f, new DragHelperCallback());
    }

    @Override
    protected void onFinishInflate() {
        contentView = getChildAt(0);
        actionView = getChildAt(1);
        actionView.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        dragDistance = actionView.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims the gesture once the drag helper detects a drag, so taps still reach the
        // children and the rest of a drag reaches onTouchEvent and the drag helper.
        return !viewDragHelper.shouldInterceptTouchEvent(ev) ?
                super.onInterceptTouchEvent(ev) : true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        viewDragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (viewDragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    private ViewDragHelper viewDragHelper;

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView || child == actionView;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Whichever child moved, the other is shifted by the same dx so the two stay side by
            // side. draggedX then holds the content's left edge, which is 0 when closed and
            // -dragDistance when open.
            if (changedView == contentView) actionView.offsetLeftAndRight(dx);
            else contentView.offsetLeftAndRight(dx);
            draggedX = contentView.getLeft();

            if (actionView.getVisibility() == GONE) actionView.setVisibility(VISIBLE);
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With no padding, a 1080-pixel content and a 200-pixel action view, the content's
            // left edge stays within -200..0 and the action's within 880..1080.
            if (child == contentView) return Math.min(Math.max(-getPaddingLeft() - dragDistance, left), 0);
            else return Math.min(Math.max(left, getPaddingLeft() + contentView.getMeasuredWidth() - dragDistance),
                    getPaddingLeft() + contentView.getMeasuredWidth() + getPaddingRight());
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return dragDistance;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            boolean settleToOpen = false;
            // A fling faster than 800 px/s decides by direction: right closes and left opens.
            // Slower releases open only past halfway; for example, with dragDistance 200, a
            // draggedX of -120 opens and -80 closes.
            if (xvel > AUTO_OPEN_SPEED_LIMIT) settleToOpen = false;
            else if (xvel < -AUTO_OPEN_SPEED_LIMIT) settleToOpen = true;
            else if (draggedX <= -dragDistance / 2) settleToOpen = true;
            else if (draggedX > -dragDistance / 2) settleToOpen = false;


            int settleDestX = settleToOpen ? -dragDistance : 0;
            // Always slides the content, even when the action view was the one released; the
            // action view follows through onViewPositionChanged.
            viewDragHelper.smoothSlideViewTo(contentView, settleDestX, 0);
            ViewCompat.postInvalidateOnAnimation(ScrollDeleteView.this);

        }

    }
}
