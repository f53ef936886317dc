package unnamed;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh and load-more around one content view. a(aeh) hears a pull down, a(aef) a
 * nested scroll past the end of the content; m() and n() end a refresh and a load, a(true) says
 * there is nothing more to load. c and d switch refreshing and loading more on or off
 * (both on at first).
 */
public class SmartRefreshLayout extends SwipeRefreshLayout {

    private aef mLoadMoreListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoading;
    private boolean mNoMoreData;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Refreshing by pulling down on or off. */
    public void c(boolean enabled) {
        setEnabled(enabled);
    }

    /** Loading more on or off. */
    public void d(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void a(final aeh listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    public void a(aef listener) {
        mLoadMoreListener = listener;
    }

    /** Ends the refresh. */
    public void m() {
        setRefreshing(false);
    }

    /** Ends the load. */
    public void n() {
        mLoading = false;
    }

    public void a(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0 && mLoadMoreEnabled && !mLoading && !mNoMoreData && !isRefreshing()
                && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }
}
