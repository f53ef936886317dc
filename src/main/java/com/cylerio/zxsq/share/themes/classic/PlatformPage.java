package com.cylerio.zxsq.share.themes.classic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import com.cylerio.zxsq.share.OnekeyShareThemeImpl;

import java.util.ArrayList;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享平台选择界面: a dialog listing the platforms; a pick is shared through the theme. The
 * subclasses fix the orientation while it shows and choose the adapter.
 */
public abstract class PlatformPage {

    private final OnekeyShareThemeImpl mImpl;
    private Context mContext;
    private Integer mOrientationBefore;

    public PlatformPage(OnekeyShareThemeImpl impl) {
        mImpl = impl;
    }

    public void show(Context context) {
        mContext = context;
        onCreate();
    }

    public Context getContext() {
        return mContext;
    }

    public void onCreate() {
        ArrayList<Object> platforms = new ArrayList<Object>();
        platforms.add(Wechat.NAME);
        platforms.add(WechatMoments.NAME);
        platforms.add(QQ.NAME);
        platforms.add(QZone.NAME);
        platforms.add(SinaWeibo.NAME);
        final PlatformPageAdapter adapter = newAdapter(platforms);
        new AlertDialog.Builder(mContext)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mImpl.shareTo((String) adapter.getItem(which));
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (mOrientationBefore != null) {
                            ((Activity) mContext).setRequestedOrientation(mOrientationBefore);
                        }
                    }
                })
                .show();
    }

    protected void requestPortraitOrientation() {
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void requestLandscapeOrientation() {
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void requestOrientation(int orientation) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            mOrientationBefore = activity.getRequestedOrientation();
            activity.setRequestedOrientation(orientation);
        }
    }

    protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> platformList);
}
