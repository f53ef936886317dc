package com.cylerio.zxsq.share.themes.classic.port;

import com.cylerio.zxsq.share.themes.classic.PlatformPage;
import com.cylerio.zxsq.share.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 竖屏布局时的分享平台列表
 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

    public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> platformList) {
        super(page, platformList);
    }
}
