package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerio.zxsq.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-to-refresh and load-more.
 * <ul>
 * <li>Pull refresh: pulling down at the top shows the header; released past its height the list
 * refreshes (listener onRefresh) until stopRefresh / onRefreshComplete.</li>
 * <li>Load more: with setPullLoadEnable(true) the footer shows; a tap on it, or a pull up past
 * the end, loads more (listener onLoadMore) until stopLoadMore / onLoadMoreComplete.</li>
 * <li>Auto refresh: the refresh starts as soon as the pull passes the header height, without
 * waiting for the release; set up through initXlistViewAction, an empty list also refreshes when
 * it is shown. Auto load more: the load starts when the list comes to rest with its
 * last row in view.</li>
 * </ul>
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The same listener under the name some screens use: any XListViewListener is an
     * IXListViewListener.
     */
    public interface XListViewListener extends IXListViewListener {
    }

    private static final float PULL_RATE = 0.5f;
    private static final String HINT_PULL = "下拉刷新";
    private static final String HINT_READY = "释放立即刷新";
    private static final String HINT_REFRESHING = "正在刷新...";
    private static final String FOOTER_NORMAL = "查看更多";
    private static final String FOOTER_READY = "松开载入更多";
    private static final String FOOTER_LOADING = "正在加载...";

    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;

    private LinearLayout mHeaderView;
    private ImageView mHeaderArrow;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private int mHeaderHeight;
    private TextView mFooterText;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mAutoRefreshEnable;
    private boolean mAutoLoadMoreEnable;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mLastY = -1;
    private float mPullUpDistance;
    private int mLoadMoreDelta;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        super.setOnScrollListener(this);
        mHeaderView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        mHeaderArrow = (ImageView) mHeaderView.findViewById(R.id.xlistview_header_arrow);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
        mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.widget_refresh_header_height);
        mLoadMoreDelta = mHeaderHeight;
        setHeaderVisibleHeight(0);
        addHeaderView(mHeaderView, null, false);

        LinearLayout footer = new LinearLayout(context);
        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setTextColor(getResources().getColor(R.color.widget_text_gray));
        mFooterText.setTextSize(14);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        mFooterText.setPadding(0, pad, 0, pad);
        mFooterText.setText(FOOTER_NORMAL);
        mFooterText.setVisibility(View.GONE);
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(mFooterText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (!enable && !mRefreshing) {
            setHeaderVisibleHeight(0);
        }
    }

    /** Shows or hides the load-more footer; turning it off also ends a load in progress. */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (!enable) {
            mLoadingMore = false;
        }
        mFooterText.setText(FOOTER_NORMAL);
        mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setAutoRefreshEnable(boolean enable) {
        mAutoRefreshEnable = enable;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        mAutoLoadMoreEnable = enable;
    }

    /** All four switches at once, in the order pull refresh, pull load, auto load more, auto refresh. */
    public void initXlistViewAction(boolean pullRefresh, boolean pullLoad, boolean autoLoadMore, boolean autoRefresh) {
        setPullRefreshEnable(pullRefresh);
        setPullLoadEnable(pullLoad);
        setAutoLoadMoreEnable(autoLoadMore);
        setAutoRefreshEnable(autoRefresh);
        if (autoRefresh) {
            // Set up this way, a list loads its first page when it is shown (once its listener is set).
            post(new Runnable() {
                @Override
                public void run() {
                    if (!mRefreshing && getCount() == getHeaderViewsCount() + getFooterViewsCount()) {
                        startRefresh();
                    }
                }
            });
        }
    }

    /** Same as initXlistViewAction. */
    public void setListOptions(boolean pullRefresh, boolean pullLoad, boolean autoLoadMore, boolean autoRefresh) {
        initXlistViewAction(pullRefresh, pullLoad, autoLoadMore, autoRefresh);
    }

    /** Starts a refresh from code: the header shows refreshing and the listener's onRefresh runs. */
    public void onRefresh() {
        setSelection(0);
        startRefresh();
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        }
        mHeaderArrow.setVisibility(View.VISIBLE);
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderHint.setText(HINT_PULL);
        setHeaderVisibleHeight(0);
    }

    public void onRefreshComplete() {
        stopRefresh();
    }

    public void stopLoadMore() {
        mLoadingMore = false;
        mFooterText.setText(FOOTER_NORMAL);
    }

    public void onLoadMoreComplete() {
        stopLoadMore();
    }

    private void startRefresh() {
        mRefreshing = true;
        setHeaderVisibleHeight(mHeaderHeight);
        mHeaderArrow.setVisibility(View.GONE);
        mHeaderProgress.setVisibility(View.VISIBLE);
        mHeaderHint.setText(HINT_REFRESHING);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mPullLoadEnable || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        mFooterText.setText(FOOTER_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || dy > 0)) {
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + dy * PULL_RATE));
                    boolean ready = getHeaderVisibleHeight() >= mHeaderHeight;
                    if (ready && mAutoRefreshEnable) {
                        startRefresh();
                    } else {
                        mHeaderHint.setText(ready ? HINT_READY : HINT_PULL);
                        mHeaderArrow.setRotation(ready ? 180 : 0);
                    }
                    setSelection(0);
                } else if (mPullLoadEnable && !mLoadingMore && getLastVisiblePosition() == getCount() - 1 && dy < 0) {
                    mPullUpDistance -= dy;
                    mFooterText.setText(mPullUpDistance > mLoadMoreDelta ? FOOTER_READY : FOOTER_NORMAL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                mHeaderArrow.setRotation(0);
                if (!mRefreshing && getHeaderVisibleHeight() > 0) {
                    if (mPullRefreshEnable && getHeaderVisibleHeight() >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        setHeaderVisibleHeight(0);
                    }
                }
                if (mPullUpDistance > mLoadMoreDelta) {
                    startLoadMore();
                }
                mPullUpDistance = 0;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && mAutoLoadMoreEnable
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
