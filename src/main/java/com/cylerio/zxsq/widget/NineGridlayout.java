package com.cylerio.zxsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylerio.zxsq.http.bean.base.BaseImg;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Up to nine pictures of a post in a grid: three square cells a row, four pictures as two rows of
 * two, one picture in a cell two columns wide. Taps on the pictures go to the layout's own click
 * listener.
 */
public class NineGridlayout extends ViewGroup {

    private static final int MAX_IMAGES = 9;

    private int mGap;
    private int mColumns = 3;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setImagesData(List<BaseImg> images) {
        int count = Math.min(images.size(), MAX_IMAGES);
        mColumns = count == 4 ? 2 : 3;
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            addView(image);
        }
        for (int i = 0; i < count; i++) {
            ImageLoader.getInstance().displayImage(images.get(i).getImg_url(), (ImageView) getChildAt(i));
        }
        requestLayout();
    }

    private int cellSize(int width) {
        return (width - 2 * mGap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        int count = getChildCount();
        int single = cell * 2 + mGap;
        for (int i = 0; i < count; i++) {
            int size = count == 1 ? single : cell;
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        int height = 0;
        if (count == 1) {
            height = single;
        } else if (count > 1) {
            int rows = (count + mColumns - 1) / mColumns;
            height = rows * cell + (rows - 1) * mGap;
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumns) * (cell + mGap);
            int top = getPaddingTop() + (i / mColumns) * (cell + mGap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
