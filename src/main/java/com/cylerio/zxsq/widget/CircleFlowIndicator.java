package com.cylerio.zxsq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots under a ViewFlow: one per real picture (the flow's validCount), the one shown filled.
 */
public class CircleFlowIndicator extends View {

    private ViewFlow mViewFlow;
    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mActivePaint.setColor(0xFFFFFFFF);
        mInactivePaint.setColor(0x80FFFFFF);
    }

    void setViewFlow(ViewFlow viewFlow) {
        mViewFlow = viewFlow;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mRadius * 4) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewFlow == null || mViewFlow.getValidCount() <= 0) {
            return;
        }
        int count = mViewFlow.getValidCount();
        int current = mViewFlow.getCurrentPosition() % count;
        float step = mRadius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, mRadius, i == current ? mActivePaint : mInactivePaint);
        }
    }
}
