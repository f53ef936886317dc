package com.cylerio.zxsq.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The vertical wheel used in the pickers' layouts.
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
