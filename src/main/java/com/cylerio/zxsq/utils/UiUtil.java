package com.cylerio.zxsq.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;

public class UiUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Shows content in the view; empty content hides the view (GONE).
     */
    public static void setTvContent(TextView tv, String content) {
        if (TextUtils.isEmpty(content)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(content);
            tv.setVisibility(View.VISIBLE);
        }
    }
}
