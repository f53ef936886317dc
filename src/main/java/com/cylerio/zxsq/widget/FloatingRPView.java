package com.cylerio.zxsq.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cylerio.api.bean.common.home.RedPackage;
import com.cylerio.api.bean.common.home.RedPacketBean;

/**
 * The floating red-packet corner of a screen. bindRedPackage shows it when there is a packet and
 * hides it when there is none; a failed packet request (setRedPacketFailed) hides it;
 * a RESULT_OK back from the packet screen (request 10009) means the packet was taken and hides
 * it. setPV_NAME names the page for tracking.
 */
public class FloatingRPView extends FrameLayout {

    public static final int REQUEST_RED_PACKET = 10009;

    private String mPvName;
    private RedPackage mRedPackage;

    public FloatingRPView(Context context) {
        super(context);
    }

    public FloatingRPView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPV_NAME(String pvName) {
        mPvName = pvName;
    }

    public void bindRedPackage(RedPackage redPackage, Activity activity, Fragment fragment) {
        mRedPackage = redPackage;
        setVisibility(redPackage != null ? VISIBLE : GONE);
    }

    public void setRedPacketFailed(RedPacketBean bean) {
        setVisibility(GONE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RED_PACKET && resultCode == Activity.RESULT_OK) {
            mRedPackage = null;
            setVisibility(GONE);
        }
    }
}
