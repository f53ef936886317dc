package com.cylerio.zxsq.widget.dialog;

import android.app.Activity;

import com.cylerio.api.bean.owner.OwnerCircleFirstData;
import com.cylerio.zxsq.ui.activity.advertise.H5MarketActivity;

/**
 * The owner circle's ad dialog of dialog_type "1": the ad's picture, a tap opens its link (as
 * H5MarketActivity shows them).
 */
public class LastTimeBrowseDialogActivity extends H5MarketActivity {

    public static void show(Activity activity, OwnerCircleFirstData.AlertAdvertisementBean bean) {
        show(activity, LastTimeBrowseDialogActivity.class, bean.getApply_recommend_dialog_pic(),
                bean.getDialog_link_url());
    }
}
