package com.cylerio.common.widget.segment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.R;

/**
 * 分段选择控件：文字由布局属性 sc_texts 给出，用 “|” 分隔（如 “列表|地图”），
 * 每段等宽，选中段填充主色、文字反白。点击另一段时选中它并回调监听。
 */
public class SegmentControl extends LinearLayout {

    /**
     * 分段点击监听，index 从 0 开始
     */
    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private int mCurrentIndex;
    private final int mColor;
    private final int mCornerRadius;
    private final int mStrokeWidth;
    private OnSegmentControlClickListener mListener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mColor = getResources().getColor(R.color.common_segment_color);
        mCornerRadius = getResources().getDimensionPixelSize(R.dimen.common_segment_corner);
        mStrokeWidth = getResources().getDimensionPixelSize(R.dimen.common_segment_stroke);
        float textSize = getResources().getDimension(R.dimen.common_segment_text_size);

        String texts = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
            texts = a.getString(R.styleable.SegmentControl_sc_texts);
            a.recycle();
        }
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(mCornerRadius);
        border.setStroke(mStrokeWidth, mColor);
        setBackgroundDrawable(border);
        setPadding(mStrokeWidth, mStrokeWidth, mStrokeWidth, mStrokeWidth);

        if (texts != null) {
            String[] items = texts.split("\\|");
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                TextView segment = new TextView(context);
                segment.setText(items[i]);
                segment.setGravity(Gravity.CENTER);
                segment.setSingleLine();
                segment.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                segment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index != mCurrentIndex) {
                            setCurrentIndex(index);
                            if (mListener != null) {
                                mListener.onSegmentControlClick(index);
                            }
                        }
                    }
                });
                addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        updateSegments();
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mListener = listener;
    }

    /**
     * 选中指定段，不回调监听
     */
    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        updateSegments();
    }

    private void updateSegments() {
        int count = getChildCount();
        float r = mCornerRadius;
        for (int i = 0; i < count; i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == mCurrentIndex;
            segment.setSelected(selected);
            segment.setTextColor(selected ? 0xFFFFFFFF : mColor);
            if (selected) {
                // Rounded only on the control's outer corners: left ones for the first segment,
                // right ones for the last.
                float left = i == 0 ? r : 0;
                float right = i == count - 1 ? r : 0;
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(mColor);
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                segment.setBackgroundDrawable(fill);
            } else {
                segment.setBackgroundDrawable(null);
            }
        }
    }
}
