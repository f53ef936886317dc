package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A RatingBar whose change listener receives the MyRatingBar itself.
 */
public class MyRatingBar extends RatingBar {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(MyRatingBar ratingBar, float rating, boolean fromUser);
    }

    public MyRatingBar(Context context) {
        super(context);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(final OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(listener == null ? null : new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChanged(MyRatingBar.this, rating, fromUser);
            }
        });
    }
}
