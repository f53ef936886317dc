package com.cylerio.zxsq.share.themes.classic.land;

import com.cylerio.zxsq.share.themes.classic.PlatformPage;
import com.cylerio.zxsq.share.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 横屏布局时的分享平台列表
 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

    public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> platformList) {
        super(page, platformList);
    }
}
