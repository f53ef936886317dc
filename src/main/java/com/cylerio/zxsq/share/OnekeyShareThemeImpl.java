package com.cylerio.zxsq.share;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.cylerio.zxsq.share.themes.classic.PlatformPage;
import com.cylerio.zxsq.share.themes.classic.land.PlatformPageLand;
import com.cylerio.zxsq.share.themes.classic.port.PlatformPagePort;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares what OnekeyShare collected: to its platform when one is set, otherwise through the
 * platform page (portrait or landscape as the screen is), which calls shareTo for the pick.
 */
public class OnekeyShareThemeImpl {

    private final HashMap<String, Object> mParams;
    private final PlatformActionListener mCallback;

    public OnekeyShareThemeImpl(HashMap<String, Object> params, PlatformActionListener callback) {
        mParams = params;
        mCallback = callback;
    }

    public void show(Context context) {
        String platform = (String) mParams.get("platform");
        if (!TextUtils.isEmpty(platform)) {
            shareTo(platform);
            return;
        }
        PlatformPage page;
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            page = new PlatformPageLand(this);
        } else {
            page = new PlatformPagePort(this);
        }
        page.show(context);
    }

    public void shareTo(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(mCallback);
        platform.share(new Platform.ShareParams(mParams));
    }
}
