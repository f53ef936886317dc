/*
 * Pull-to-refresh layout whose header shows an arrow, a hint text, the last refresh time and a
 * progress bar. Only the attribute-set constructor, which is the one used when inflating from XML,
 * installs the header; after the other constructor the header fields stay null. Callers move the
 * header through three states: setStartRefreshTime while pulling, setRefreshingTime when the
 * refresh starts, and setCompleteRefreshTime when it ends. The time written when a refresh starts
 * is kept in shared preferences for each activity class and read back on the next pull.
 */
package com.cylerio.zxsq.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.PrefersUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MySuperSwipeRefreshLayout extends SuperSwipeRefreshLayout {

    private LinearLayout mHeaderView;
    private ImageView mArrowIVRefresh;
    private TextView mTvRefreshHint;
    private TextView mTvRefreshTime;
    private ProgressBar mProgressBarRefresh;
    private ViewGroup viewGroup;
    private Context mContext;

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public MySuperSwipeRefreshLayout(Context context) {
        super(context);
        mContext = context;
    }

    public MySuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setHeaderView(createHeaderView(context));
    }



    // Never intercepts; touch events always go to the children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(viewGroup != null) {
            if (viewGroup.getScrollY() > 1) {
            }
        }
        return false;
    }

    private View createHeaderView(Context context) {
        mHeaderView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header,null);
        mArrowIVRefresh = (ImageView)mHeaderView.findViewById(R.id.xlistview_header_arrow);
        mTvRefreshHint = (TextView)mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
        mTvRefreshTime = (TextView)mHeaderView.findViewById(R.id.xlistview_header_time);
        mProgressBarRefresh = (ProgressBar)mHeaderView.findViewById(R.id.xlistview_header_progressbar);
        return mHeaderView;
    }

    /**
     * canrefresh is true once the pull is far enough to trigger a refresh: the hint switches and
     * the arrow turns to 270 degrees. When it is false, the arrow returns to 0 degrees and the
     * saved last refresh time is shown.
     */
    public void setStartRefreshTime(boolean canrefresh) {
        mTvRefreshHint.setText(canrefresh?"释放立即刷新":"下拉刷新");
        if(!canrefresh) {
            SharedPreferences prefs = mContext.getSharedPreferences(PrefersUtil.PREFERENCE_NAME, 0);
            if(prefs != null) {
                // The key is the context's class name plus .lasttime, the same key
                // setRefreshingTime writes, so each activity keeps its own time; an empty string
                // is read when no time has been saved yet.
                String lastTime = prefs.getString(mContext.getClass().getName() + ".lasttime", "");
                mTvRefreshTime.setText(DateUtil.friendlyTimeYMDHS(lastTime));
            }
        }
        mArrowIVRefresh.setRotation(canrefresh ? 270 : 0);
        mArrowIVRefresh.setVisibility(View.VISIBLE);
        mProgressBarRefresh.setVisibility(View.GONE);
    }


     public void setRefreshingTime() {
        mTvRefreshHint.setText("正在刷新...");
        SharedPreferences prefs = mContext.getSharedPreferences(PrefersUtil.PREFERENCE_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(mContext.getClass().getName() + ".lasttime", getStringDateLong());
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
        mArrowIVRefresh.setVisibility(View.GONE);
        mProgressBarRefresh.setVisibility(View.VISIBLE);
    }

    public void setCompleteRefreshTime() {
        // Leaves the progress bar visible; the next setStartRefreshTime call restores the arrow.
        mTvRefreshHint.setText("刷新完成");
        mTvRefreshTime.setText("刚刚刷新");
    }

    private String getStringDateLong(){
        java.util.Date currentTime = new java.util.Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateString = formatter.format(currentTime);
        return dateString;
    }
}
