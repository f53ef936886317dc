package com.cylerio.zxsq.widget.actionbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;

/**
 * The screens' title bar: a centred title, a left button (image or text), a right button (image
 * or text) with an optional red count, and a line along the bottom. Buttons stay hidden until
 * set. Unless the layout gives a background, the bar has the action-bar colour as a
 * ColorDrawable, so getBackground().setAlpha works.
 */
public class CommonActionBar extends RelativeLayout {

    private final ImageView mIvLeft;
    private final TextView mTvLeft;
    private final TextView mTvTitle;
    private final ImageView mIvRight;
    private final TextView mTvRight;
    private final TextView mTvRedPoint;
    private final View mBottomLine;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setMinimumHeight((int) (48 * density));
        if (getBackground() == null) {
            setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.widget_actionbar_bg)));
        }
        int white = getResources().getColor(R.color.widget_actionbar_text);

        mIvLeft = new ImageView(context);
        mIvLeft.setPadding(pad, 0, pad, 0);
        addView(mIvLeft, sideParams(ALIGN_PARENT_LEFT));

        mTvLeft = newTextButton(context, white, pad);
        addView(mTvLeft, sideParams(ALIGN_PARENT_LEFT));

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(white);
        mTvTitle.setTextSize(18);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.6));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, titleParams);

        mIvRight = new ImageView(context);
        mIvRight.setPadding(pad, 0, pad, 0);
        addView(mIvRight, sideParams(ALIGN_PARENT_RIGHT));

        mTvRight = newTextButton(context, white, pad);
        addView(mTvRight, sideParams(ALIGN_PARENT_RIGHT));

        mTvRedPoint = new TextView(context);
        mTvRedPoint.setTextColor(white);
        mTvRedPoint.setTextSize(10);
        mTvRedPoint.setGravity(Gravity.CENTER);
        mTvRedPoint.setMinWidth((int) (16 * density));
        mTvRedPoint.setPadding((int) (3 * density), 0, (int) (3 * density), 0);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(0xFFFF3B30);
        dot.setCornerRadius(8 * density);
        mTvRedPoint.setBackgroundDrawable(dot);
        mTvRedPoint.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density));
        dotParams.addRule(ALIGN_PARENT_RIGHT);
        dotParams.addRule(ALIGN_PARENT_TOP);
        dotParams.rightMargin = (int) (6 * density);
        dotParams.topMargin = (int) (6 * density);
        addView(mTvRedPoint, dotParams);

        mBottomLine = new View(context);
        mBottomLine.setBackgroundColor(getResources().getColor(R.color.widget_divider));
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomLine, lineParams);
    }

    /**
     * A bar laid out at wrap_content is 48dp high: its children aligned to the bottom would
     * otherwise stretch it to its parent's height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (48 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static TextView newTextButton(Context context, int color, int pad) {
        TextView button = new TextView(context);
        button.setTextColor(color);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, 0, pad, 0);
        button.setVisibility(GONE);
        return button;
    }

    private static LayoutParams sideParams(int side) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(side);
        return params;
    }

    public View getBottomLine() {
        return mBottomLine;
    }

    public void setActionBarTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setActionBarTitle(int resId) {
        mTvTitle.setText(resId);
    }

    public void setLeftImgBtn(int drawableRes, View.OnClickListener listener) {
        mTvLeft.setVisibility(GONE);
        mIvLeft.setImageResource(drawableRes);
        mIvLeft.setOnClickListener(listener);
        mIvLeft.setVisibility(VISIBLE);
    }

    /** Same as setLeftImgBtn. */
    public void setLeftButton(int drawableRes, View.OnClickListener listener) {
        setLeftImgBtn(drawableRes, listener);
    }

    /** A text button on the left. */
    public void setLeftBtn(int textRes, View.OnClickListener listener) {
        mIvLeft.setVisibility(GONE);
        mTvLeft.setText(textRes);
        mTvLeft.setOnClickListener(listener);
        mTvLeft.setVisibility(VISIBLE);
    }

    public void setRightImgBtn(int drawableRes, View.OnClickListener listener) {
        mIvRight.setImageResource(drawableRes);
        setRightImgBtn(listener);
    }

    /** Shows the right image button with the image it already has (the message icon by default). */
    public void setRightImgBtn(View.OnClickListener listener) {
        if (mIvRight.getDrawable() == null) {
            mIvRight.setImageResource(android.R.drawable.sym_action_email);
        }
        mTvRight.setVisibility(GONE);
        mIvRight.setOnClickListener(listener);
        mIvRight.setVisibility(VISIBLE);
    }

    public void setRightTxtBtn(String text, View.OnClickListener listener) {
        setRightTxtBtn(text);
        mTvRight.setOnClickListener(listener);
    }

    public void setRightTxtBtn(int textRes, View.OnClickListener listener) {
        setRightTxtBtn(getResources().getString(textRes), listener);
    }

    /** Changes the right text only, keeping its listener. */
    public void setRightTxtBtn(String text) {
        mIvRight.setVisibility(GONE);
        mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
    }

    /** Same as setRightTxtBtn; an empty text shows the word 搜索 in place of the search icon. */
    public void setRightButton(String text, View.OnClickListener listener) {
        setRightTxtBtn(TextUtils.isEmpty(text) ? "搜索" : text, listener);
    }

    /** Shows the red count over the right button; a count of 0 or less shows a plain dot. */
    public void setRedPoint(int visibility, int count) {
        mTvRedPoint.setText(count > 0 ? String.valueOf(count > 99 ? "99+" : count) : "");
        mTvRedPoint.setVisibility(visibility);
    }

    public void setBg(int color) {
        setBackgroundColor(color);
    }

    public void setActionBarBackground(int color) {
        setBackgroundColor(color);
    }
}
