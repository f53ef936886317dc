package com.cylerio.zxsq.share.themes.classic.land;

import com.cylerio.zxsq.share.OnekeyShareThemeImpl;
import com.cylerio.zxsq.share.themes.classic.PlatformPage;
import com.cylerio.zxsq.share.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 横屏布局时的分享选择界面
 *
 */
public class PlatformPageLand extends PlatformPage {
	
	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}
	
	/**
	 * Asks for landscape orientation before the base page setup runs.
	 */
	public void onCreate() {
		requestLandscapeOrientation();
		super.onCreate();
	}

	/**
	 * Uses the landscape adapter for the platform list.
	 */
	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		return new PlatformPageAdapterLand(this, platformList);
	}
	
}
