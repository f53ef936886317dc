package com.cylerio.zxsq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;

/**
 * The app's two-button alert: a title, a message, and the positive and negative buttons side by
 * side (positive on the left). getInstance builds a new dialog; nothing shows until show(). The
 * buttons do not close the dialog themselves: their listeners call dismiss().
 */
public class CommonAlertDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final TextView mBtnPositive;
    private final TextView mBtnNegative;
    private final View mButtonDivider;

    public static CommonAlertDialog getInstance(Context context) {
        return new CommonAlertDialog(context);
    }

    private CommonAlertDialog(Context context) {
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        mDialog = new Dialog(context, R.style.WidgetAlertDialog);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(6 * density);
        root.setBackgroundDrawable(bg);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(17);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setTextColor(context.getResources().getColor(R.color.widget_text_dark));
        mTvTitle.setVisibility(View.GONE);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(15);
        mTvMessage.setTextColor(context.getResources().getColor(R.color.widget_text_gray));
        int pad = (int) (20 * density);
        mTvMessage.setPadding(pad, pad / 2, pad, pad);
        root.addView(mTvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.widget_divider));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        mBtnPositive = newButton(context);
        mBtnNegative = newButton(context);
        mButtonDivider = new View(context);
        mButtonDivider.setBackgroundColor(context.getResources().getColor(R.color.widget_divider));
        buttons.addView(mBtnPositive, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        buttons.addView(mButtonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mBtnNegative, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        mBtnPositive.setVisibility(View.GONE);
        mBtnNegative.setVisibility(View.GONE);
        mButtonDivider.setVisibility(View.GONE);
        root.addView(buttons);

        mDialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(context.getResources().getColor(R.color.widget_accent));
        return button;
    }

    public void setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(mContext.getString(resId));
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    public void setMessage(int resId) {
        setMessage(mContext.getString(resId));
    }

    public void setMessageGravity(int gravity) {
        mTvMessage.setGravity(gravity);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        mBtnPositive.setText(text);
        mBtnPositive.setOnClickListener(listener);
        mBtnPositive.setVisibility(View.VISIBLE);
        updateDivider();
    }

    public void setPositiveButton(int resId, View.OnClickListener listener) {
        setPositiveButton(mContext.getString(resId), listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        mBtnNegative.setText(text);
        mBtnNegative.setOnClickListener(listener);
        mBtnNegative.setVisibility(View.VISIBLE);
        updateDivider();
    }

    public void setNegativeButton(int resId, View.OnClickListener listener) {
        setNegativeButton(mContext.getString(resId), listener);
    }

    private void updateDivider() {
        mButtonDivider.setVisibility(mBtnPositive.getVisibility() == View.VISIBLE
                && mBtnNegative.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /** The smaller button text, 14sp. */
    public void setBtnTextSize() {
        setBtnTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    /** unit is a TypedValue.COMPLEX_UNIT_* constant, e.g. 2 for sp. */
    public void setBtnTextSize(int unit, float size) {
        mBtnPositive.setTextSize(unit, size);
        mBtnNegative.setTextSize(unit, size);
    }

    /** The title takes the height of its text instead of the fixed 48dp. */
    public void setTitleHeightWrap() {
        mTvTitle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvTitle.requestLayout();
    }

    /** Puts 20dp above the title. */
    public void setTitleMarginTop() {
        ((LinearLayout.LayoutParams) mTvTitle.getLayoutParams()).topMargin =
                (int) (20 * mContext.getResources().getDisplayMetrics().density);
        mTvTitle.requestLayout();
    }

    /** Puts 20dp above the message text. */
    public void setMessagePaddingTop() {
        mTvMessage.setPadding(mTvMessage.getPaddingLeft(), (int) (20 * mContext.getResources().getDisplayMetrics().density),
                mTvMessage.getPaddingRight(), mTvMessage.getPaddingBottom());
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
