package com.cylerio.zxsq.utils;

import com.cylerio.zxsq.R;

public class WalletUtil {

    /**
     * The icon of a pay stage ("1" start of work, "2" plumbing and wiring, "3" tiling and
     * carpentry, "4" painting, "5" completion), -1 for any other stage.
     */
    public static int getPayStageDrawableRes(String stage) {
        int value = SecurityConverUtil.convertToInt(stage, 0);
        switch (value) {
            case 1:
                return R.drawable.ic_time_startwrok;
            case 2:
                return R.drawable.ic_time_hydropower;
            case 3:
                return R.drawable.ic_time_mudwood;
            case 4:
                return R.drawable.ic_time_paint;
            case 5:
                return R.drawable.ic_time_completed;
            default:
                return -1;
        }
    }
}
