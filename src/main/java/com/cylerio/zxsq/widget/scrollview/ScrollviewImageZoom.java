package com.cylerio.zxsq.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * A ScrollView with a header image (setImageView) that grows when the content is pulled down at
 * the top, by half the pull, and goes back to its height on release. The ScrollViewListener
 * hears every scroll change.
 */
public class ScrollviewImageZoom extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ScrollviewImageZoom scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener mScrollViewListener;
    private ImageView mImageView;
    private int mImageHeight;
    private float mDownY = -1;

    public ScrollviewImageZoom(Context context) {
        super(context);
    }

    public ScrollviewImageZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        mImageView = imageView;
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mImageView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (mDownY == -1) {
                        if (getScrollY() != 0) {
                            break;
                        }
                        mDownY = ev.getY();
                        mImageHeight = mImageView.getHeight();
                    }
                    int pull = (int) ((ev.getY() - mDownY) / 2);
                    if (pull > 0 && getScrollY() == 0) {
                        setImageHeight(mImageHeight + pull);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDownY != -1) {
                        mDownY = -1;
                        setImageHeight(mImageHeight);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        lp.height = height;
        mImageView.setLayoutParams(lp);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
