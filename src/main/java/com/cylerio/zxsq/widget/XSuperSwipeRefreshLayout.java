package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerio.zxsq.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SuperSwipeRefreshLayout with the list's refresh header (xlistview_header): the hint follows the
 * pull, a release past the header calls OnPullRefreshListener.onPullRefresh, and
 * setRefreshComplete closes it. Loading more by pushing up is not offered here, so
 * setPullAndLoad's load switch has no effect and setLoadMoreComplete closes the layout as
 * setRefreshComplete does.
 */
public class XSuperSwipeRefreshLayout extends SuperSwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onPullRefresh();
    }

    private OnPullRefreshListener mOnPullRefreshListener;
    private ImageView mArrow;
    private ProgressBar mProgressBar;
    private TextView mTvHint;
    private TextView mTvTime;

    public XSuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public XSuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        mArrow = (ImageView) header.findViewById(R.id.xlistview_header_arrow);
        mProgressBar = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
        mTvHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        mTvTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        setHeaderView(header);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mOnPullRefreshListener = listener;
    }

    public void setPullAndLoad(boolean pull, boolean load) {
        setPullEnable(pull);
    }

    public void setRefreshComplete() {
        if (isRefreshing()) {
            mTvTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        }
        setRefreshing(false);
        mArrow.setVisibility(View.VISIBLE);
        mArrow.setRotation(0);
        mProgressBar.setVisibility(View.GONE);
        mTvHint.setText("下拉刷新");
    }

    public void setLoadMoreComplete() {
        setRefreshComplete();
    }

    @Override
    protected void onPullStateChanged(boolean canRefresh) {
        mTvHint.setText(canRefresh ? "释放立即刷新" : "下拉刷新");
        mArrow.setRotation(canRefresh ? 180 : 0);
    }

    @Override
    protected void onRefreshStarted() {
        mArrow.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvHint.setText("正在刷新...");
        if (mOnPullRefreshListener != null) {
            mOnPullRefreshListener.onPullRefresh();
        }
    }
}
