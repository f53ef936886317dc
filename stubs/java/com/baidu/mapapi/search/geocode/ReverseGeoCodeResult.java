// Stand-in for Baidu's search SDK ReverseGeoCodeResult, which no registry serves: the address and
// nearby places of a point, made by the stand-in GeoCoder.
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

    public ReverseGeoCodeResult(LatLng location, List<PoiInfo> poiList, String city) {
        mLocation = location;
        mPoiList = poiList;
        mAddressDetail = new AddressComponent();
        mAddressDetail.city = city;
        mAddress = city;
        if (city == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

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
