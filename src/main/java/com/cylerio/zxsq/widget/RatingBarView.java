package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. A tap on the n-th star selects n stars and tells the listener the count
 * before and after. setCount sets the count from code without telling the listener; a count
 * below 0 shows no star.
 */
public class RatingBarView extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(RatingBarView ratingBarView, int preCount, int selCount);
    }

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener mListener;
    private int mCount;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(pad, pad, pad, pad);
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pre = mCount;
                    setCount(count);
                    if (mListener != null) {
                        mListener.onChange(RatingBarView.this, pre, count);
                    }
                }
            });
            addView(star);
        }
        setCount(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public void setCount(int count) {
        mCount = count;
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
