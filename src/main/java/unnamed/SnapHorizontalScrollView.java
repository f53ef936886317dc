package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that reports its scrolling to mChangeListener, and
 * onScrollFinished(true) once the finger is lifted and the scroll has come to rest.
 */
public class SnapHorizontalScrollView extends HorizontalScrollView {

    private static final int CHECK_DELAY = 100;

    private ScrollChangeListener mChangeListener;
    private int mLastScrollX;

    private final Runnable mCheckFinished = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == mLastScrollX) {
                if (mChangeListener != null) {
                    mChangeListener.onScrollFinished(true);
                }
            } else {
                mLastScrollX = getScrollX();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public SnapHorizontalScrollView(Context context) {
        super(context);
    }

    public SnapHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMChangeListener(ScrollChangeListener listener) {
        mChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mChangeListener != null) {
            mChangeListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mLastScrollX = getScrollX();
            removeCallbacks(mCheckFinished);
            postDelayed(mCheckFinished, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }
}
