// Stand-in for Baidu's search SDK GeoCodeOption, which no registry serves: the city and address
// to find.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    String mCity;
    String mAddress;

    public GeoCodeOption city(String city) {
        mCity = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        mAddress = address;
        return this;
    }
}
