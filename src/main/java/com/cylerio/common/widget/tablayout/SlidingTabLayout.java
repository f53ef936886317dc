package com.cylerio.common.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.R;
import com.cylerio.common.widget.tablayout.listener.OnTabSelectListener;

/**
 * 与 ViewPager 联动的标签栏：每页一个等宽标签（标题取自适配器的 getPageTitle），
 * 当前页标题高亮，下方指示条随页面滑动。
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final float mTextSize;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorPaint.setColor(getResources().getColor(R.color.common_tab_indicator));
        mIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.common_tab_indicator_height);
        mTextSelectColor = getResources().getColor(R.color.common_tab_text_select);
        mTextUnselectColor = getResources().getColor(R.color.common_tab_text_unselect);
        mTextSize = getResources().getDimension(R.dimen.common_tab_text_size);
    }

    /**
     * 关联 ViewPager（须已设置适配器），按适配器的页面生成标签
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        // Added, not set, so the page's own setOnPageChangeListener keeps working beside it.
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /** Shows the page of that tab. */
    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
    }

    /**
     * 按 ViewPager 适配器的当前内容重新生成标签
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
        invalidate();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? mTextSelectColor : mTextUnselectColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentTab < 0 || mCurrentTab >= getChildCount()) {
            return;
        }
        // The indicator is as wide as the tab's text and slides toward the next tab with the page.
        float left = indicatorLeft(mCurrentTab);
        float right = indicatorRight(mCurrentTab);
        if (mCurrentPositionOffset > 0 && mCurrentTab + 1 < getChildCount()) {
            left += (indicatorLeft(mCurrentTab + 1) - left) * mCurrentPositionOffset;
            right += (indicatorRight(mCurrentTab + 1) - right) * mCurrentPositionOffset;
        }
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - mIndicatorHeight, right, bottom, mIndicatorPaint);
    }

    private float textWidth(int index) {
        TextView tab = (TextView) getChildAt(index);
        return tab.getPaint().measureText(tab.getText().toString());
    }

    private float indicatorLeft(int index) {
        View tab = getChildAt(index);
        return tab.getLeft() + (tab.getWidth() - textWidth(index)) / 2f;
    }

    private float indicatorRight(int index) {
        return indicatorLeft(index) + textWidth(index);
    }
}
