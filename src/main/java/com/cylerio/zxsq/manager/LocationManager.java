/*
 * Keeps a lazily created single instance whose construction also creates a Baidu map PoiSearch
 * object.
 */
package com.cylerio.zxsq.manager;

import com.baidu.mapapi.search.poi.PoiSearch;

public class LocationManager {

	private static LocationManager mTnstance = null;

	private PoiSearch mPoiSearch = PoiSearch.newInstance();

	public static LocationManager getInstance() {
		if (mTnstance == null) {
			mTnstance = new LocationManager();
		}
		return mTnstance;
	}

}
