package unnamed;

import android.view.ViewGroup;

/** Hears a SnapHorizontalScrollView scroll, and the end of each drag or fling. */
public interface ScrollChangeListener {
    void onScrolled(ViewGroup scrollView, int l, int t, int oldl, int oldt);

    void onScrollFinished(boolean isFinished);
}
