package com.cylerio.zxsq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerio.zxsq.R;

/**
 * The wait dialog: a spinner with a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView mTvText;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackgroundDrawable(bg);
        root.addView(new ProgressBar(context));
        mTvText = new TextView(context);
        mTvText.setTextColor(0xFFFFFFFF);
        mTvText.setTextSize(14);
        mTvText.setPadding(0, pad / 2, 0, 0);
        root.addView(mTvText);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        mTvText.setText(text);
    }
}
