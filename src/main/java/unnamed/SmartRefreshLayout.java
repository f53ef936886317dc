package unnamed;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pull-to-refresh and load-more around one content view. The OnRefreshListener hears a pull down
 * let go past the refresh point, the OnLoadMoreListener a nested scroll past the end of the
 * content; finishRefresh() and finishLoadMore() end a refresh and a load, setNoMoreData(true) says
 * there is nothing more to load. c switches the spinner's growing as it is pulled, d its large size
 * (both off at first).
 */
public class SmartRefreshLayout extends SwipeRefreshLayout {

    private unnamed.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mNoMoreData;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The spinner grows as it is pulled, on or off. */
    public void c(boolean enabled) {
        setProgressViewOffset(enabled, getProgressViewStartOffset(), getProgressViewEndOffset());
    }

    /** The large spinner on or off. */
    public void d(boolean enabled) {
        setSize(enabled ? LARGE : DEFAULT);
    }

    public void setOnRefreshListener(unnamed.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * A pull let go past the refresh point has started refreshing: the listener hears it now, not
     * when the spinner has settled (a host that draws no frames never reports that).
     */
    private void onPullEnd(boolean wasRefreshing) {
        if (!wasRefreshing && isRefreshing() && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        onPullEnd(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        onPullEnd(wasRefreshing);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Ends the refresh. */
    public void finishRefresh() {
        setRefreshing(false);
    }

    /** Ends the load. */
    public void finishLoadMore() {
        mLoading = false;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0 && !mLoading && !mNoMoreData && !isRefreshing()
                && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }
}
