package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cylerio.common.widget.flowtaglayout.FlowTagLayout;

/**
 * Lays its children out left to right, starting a new row when one does not fit; margins of
 * MarginLayoutParams are kept. Children are added directly (FlowTagLayout without an adapter).
 */
public class MyFlowLayout extends FlowTagLayout {

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
