// Stand-in for Baidu's search SDK PoiSearch, which no registry serves: answers from the places in
// the stand-in's data file (see PoiData) and hands the page to the listener on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /** The places matching the keyword in the city. */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = PoiData.find(option.mKeyword, option.mCity);
        deliver(page(found, option.mPageNum, option.mPageCapacity));
        return true;
    }

    /** The places matching the keyword within the radius (metres) of the centre. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PoiInfo info : PoiData.find(option.mKeyword, null)) {
            if (PoiData.distance(option.mLocation, info.location) <= option.mRadius) {
                found.add(info);
            }
        }
        deliver(page(found, option.mPageNum, option.mPageCapacity));
        return true;
    }

    public void destroy() {
        mListener = null;
    }

    private static List<PoiInfo> page(List<PoiInfo> found, int pageNum, int pageCapacity) {
        int from = Math.min(pageNum * pageCapacity, found.size());
        int to = Math.min(from + pageCapacity, found.size());
        return new ArrayList<PoiInfo>(found.subList(from, to));
    }

    private void deliver(List<PoiInfo> pois) {
        final PoiResult result = new PoiResult(pois);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
    }
}
