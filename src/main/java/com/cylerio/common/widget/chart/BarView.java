package com.cylerio.common.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cylerio.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图：每条数据一根柱子，等距排列；柱高按 value / 总值 计算，
 * 柱顶写 topText，底部写 bottomText。
 */
public class BarView extends View {

    /**
     * 一根柱子的数据
     */
    public static class BarInfo {
        /** 柱子的值 */
        public double value;
        /** 柱顶文字 */
        public String topText;
        /** 底部文字 */
        public String bottomText;
    }

    private final List<BarInfo> mList = new ArrayList<BarInfo>();
    private double mMaxValue;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBarWidth;
    private final float mTextGap;
    private final int mDefaultHeight;

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(getResources().getColor(R.color.common_bar_color));
        mTextPaint.setColor(getResources().getColor(R.color.common_bar_text_color));
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.common_bar_text_size));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(getResources().getColor(R.color.common_bar_line_color));
        mBarWidth = getResources().getDimension(R.dimen.common_bar_width);
        mTextGap = getResources().getDimension(R.dimen.common_bar_text_gap);
        mDefaultHeight = getResources().getDimensionPixelSize(R.dimen.common_bar_default_height);
    }

    /**
     * 设置数据
     *
     * @param list     各柱子的数据
     * @param maxValue 满高对应的值（如各项之和）；不大于 0 时柱子都不画高度
     */
    public void setDataList(List<BarInfo> list, double maxValue) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mMaxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(mDefaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mList.size();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float left = getPaddingLeft();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Bottom text sits under the base line, top text above each bar.
        float baseLine = getHeight() - getPaddingBottom() - textHeight - mTextGap;
        float top = getPaddingTop() + textHeight + mTextGap;
        float maxBarHeight = Math.max(0, baseLine - top);
        canvas.drawLine(left, baseLine, left + contentWidth, baseLine, mLinePaint);
        if (count == 0) {
            return;
        }
        float slot = contentWidth / count;
        for (int i = 0; i < count; i++) {
            BarInfo info = mList.get(i);
            float cx = left + slot * i + slot / 2f;
            float ratio = mMaxValue > 0 ? (float) Math.min(1, Math.max(0, info.value / mMaxValue)) : 0f;
            float barTop = baseLine - maxBarHeight * ratio;
            float halfWidth = Math.min(mBarWidth, slot * 0.6f) / 2f;
            canvas.drawRect(cx - halfWidth, barTop, cx + halfWidth, baseLine, mBarPaint);
            if (info.topText != null) {
                canvas.drawText(info.topText, cx, barTop - mTextGap - fm.descent, mTextPaint);
            }
            if (info.bottomText != null) {
                canvas.drawText(info.bottomText, cx, baseLine + mTextGap - fm.ascent, mTextPaint);
            }
        }
    }
}
