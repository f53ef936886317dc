package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The main screen's bottom bar. publish names what its publish button offers while the owner
 * circle shows: a diary or a card (EventBusItems.HzoneShow carries it).
 */
public class MainBottomBar extends LinearLayout {

    public enum publish {
        DIARY,
        CARD
    }

    public MainBottomBar(Context context) {
        super(context);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
