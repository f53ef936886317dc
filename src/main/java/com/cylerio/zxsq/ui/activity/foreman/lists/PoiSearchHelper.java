/*
 * Wraps one Baidu PoiSearch, created when the class first loads, to run keyword searches near a
 * point or within a named city. Both methods set the result listener just before searching. The
 * instance is shared, so a new call replaces the listener of any search still pending.
 */
package com.cylerio.zxsq.ui.activity.foreman.lists;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

public class PoiSearchHelper
{
    /**
     * Built eagerly at class initialization, so getInstance never returns null.
     */
    private static PoiSearchHelper ourInstance = new PoiSearchHelper();
    private PoiSearch mPoiSearch;

    public static PoiSearchHelper getInstance()
    {
        return ourInstance;
    }

    private PoiSearchHelper()
    {
        mPoiSearch = PoiSearch.newInstance();
    }

    public void searchNearby(OnGetPoiSearchResultListener onGetPoiSearchResultListener, String key, LatLng latLng)
    {
        mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        // Radius, page and page size are fixed here: the first page (pages count from 0).
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword(key).location(latLng).radius(5000).pageNum(0).pageCapacity(10));
    }

    public void searchInCity(OnGetPoiSearchResultListener onGetPoiSearchResultListener, String key, String city, int current, int page)
    {
        mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        // Unlike searchNearby, the caller picks the page index (current) and the page size (page).
        mPoiSearch.searchInCity(new PoiCitySearchOption().keyword(key).city(city).pageNum(current).pageCapacity(page));
    }
}
