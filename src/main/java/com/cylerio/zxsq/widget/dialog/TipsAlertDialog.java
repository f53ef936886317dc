package com.cylerio.zxsq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;

/**
 * A short question with two buttons. Use as new TipsAlertDialog(context).Builder(); either
 * button closes the dialog and then calls its listener.
 */
public class TipsAlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private TextView mBtnPositive;
    private TextView mBtnNegative;

    public TipsAlertDialog(Context context) {
        mContext = context;
    }

    public TipsAlertDialog Builder() {
        float density = mContext.getResources().getDisplayMetrics().density;
        mDialog = new Dialog(mContext, R.style.WidgetAlertDialog);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(6 * density);
        root.setBackgroundDrawable(bg);

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(16);
        mTvTitle.setTextColor(mContext.getResources().getColor(R.color.widget_text_dark));
        int pad = (int) (24 * density);
        mTvTitle.setPadding(pad, pad, pad, pad);
        root.addView(mTvTitle);

        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.widget_divider));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        mBtnNegative = newButton();
        mBtnPositive = newButton();
        buttons.addView(mBtnNegative, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        View divider = new View(mContext);
        divider.setBackgroundColor(mContext.getResources().getColor(R.color.widget_divider));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mBtnPositive, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        root.addView(buttons);

        mDialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView newButton() {
        TextView button = new TextView(mContext);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(mContext.getResources().getColor(R.color.widget_accent));
        return button;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(mBtnPositive, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(mBtnNegative, text, listener);
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        mDialog.show();
    }
}
