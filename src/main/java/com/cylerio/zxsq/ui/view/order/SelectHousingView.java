/*
 * Declares two callbacks: one receives a page of MapInfo entries with a hasMore flag, and the
 * other hands back a chosen Housing.
 */
package com.cylerio.zxsq.ui.view.order;

import com.cylerio.zxsq.http.bean.common.Housing;
import com.cylerio.zxsq.http.bean.order.MapInfo;

import java.util.List;

public interface SelectHousingView {
	
	public void hasHouseData(boolean isRefresh, List<MapInfo> mapInfos, boolean hasMore);
	
	public void backPreActivity(Housing housing);

 

}
