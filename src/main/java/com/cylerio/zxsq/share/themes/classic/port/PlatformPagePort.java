package com.cylerio.zxsq.share.themes.classic.port;

import com.cylerio.zxsq.share.OnekeyShareThemeImpl;
import com.cylerio.zxsq.share.themes.classic.PlatformPage;
import com.cylerio.zxsq.share.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 竖屏布局时的分享选择界面
 *
 */
public class PlatformPagePort extends PlatformPage {
	
	
	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}
	
	/**
	 * Asks for portrait orientation before the base page setup runs.
	 */
	public void onCreate() {
		requestPortraitOrientation();
		super.onCreate();
	}
	
	/**
	 * Uses the portrait adapter for the platform list.
	 */
	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		return new PlatformPageAdapterPort(this, platformList);
	}

}
