package com.cylerio.zxsq.widget.wheel;

/**
 * Told when the user starts dragging a wheel and when it comes to rest.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
