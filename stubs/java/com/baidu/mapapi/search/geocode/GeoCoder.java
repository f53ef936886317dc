// Stand-in for Baidu's search SDK GeoCoder, which no registry serves: finds an address among the
// places in the stand-in's data file (see PoiData) and hands the result to the listener on the
// main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /** The point of the first place in the city whose name, address or tag contains the address. */
    public boolean geocode(GeoCodeOption option) {
        List<PoiInfo> found = PoiData.find(option.mAddress, option.mCity);
        final GeoCodeResult result = new GeoCodeResult(found.isEmpty() ? null : found.get(0).location);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * The point's city and the places within 1 km of it, nearest first (the city of the nearest
     * place in the data file).
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.mLocation;
        List<PoiInfo> places = PoiData.find("", null);
        Collections.sort(places, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(PoiData.distance(point, a.location), PoiData.distance(point, b.location));
            }
        });
        List<PoiInfo> near = new ArrayList<PoiInfo>();
        for (PoiInfo place : places) {
            if (PoiData.distance(point, place.location) <= 1000) {
                near.add(place);
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, near,
                places.isEmpty() ? null : places.get(0).city);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
