// Stand-in for Baidu's search SDK ReverseGeoCodeResult, which no registry serves: the address and
// nearby places of a point. No caller asks for a reverse geocode, so this stand-in never makes one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String city;
        public String district;
        public String street;
    }

    private List<PoiInfo> mPoiList;
    private AddressComponent mAddressDetail;
    private LatLng mLocation;
    private String mAddress;

    public List<PoiInfo> getPoiList() {
        return mPoiList;
    }

    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public String getAddress() {
        return mAddress;
    }
}
