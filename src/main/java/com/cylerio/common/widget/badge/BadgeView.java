package com.cylerio.common.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cylerio.common.R;

/**
 * 带角标的图片按钮：显示默认角标时在右上角画一个小红点。
 */
public class BadgeView extends ImageView {

    private boolean mShowBadge;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBadgeRadius;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgePaint.setColor(getResources().getColor(R.color.common_badge_color));
        mBadgeRadius = getResources().getDimension(R.dimen.common_badge_radius);
    }

    /**
     * 显示默认角标（红点）
     */
    public void showDefaultBadge() {
        mShowBadge = true;
        invalidate();
    }

    /**
     * 清除角标
     */
    public void clearBadge() {
        mShowBadge = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBadge) {
            float cx = getWidth() - getPaddingRight() - mBadgeRadius;
            float cy = getPaddingTop() + mBadgeRadius;
            canvas.drawCircle(cx, cy, mBadgeRadius, mBadgePaint);
        }
    }
}
