/*
 * Home screen presenter contract: load the home feed and package configuration for a site, and
 * return the two middle entries.
 */
package com.cylerio.zxsq.ui.presenter.home;

import com.cylerio.zxsq.http.bean.home.HomeMiddleEntrance;

public interface IHomePre {
	
	public void getHomeAllInfo(boolean isRefresh, String siteId, boolean isFirstComming);
	
	public void getPackageConfig(boolean isPull, String siteId);
	
	public HomeMiddleEntrance getmFirstAdv();
	
	public HomeMiddleEntrance getmSecondeAdv();
}
