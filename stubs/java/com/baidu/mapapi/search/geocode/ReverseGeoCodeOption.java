// Stand-in for Baidu's search SDK ReverseGeoCodeOption, which no registry serves: the point to
// look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng mLocation;

    public ReverseGeoCodeOption location(LatLng location) {
        mLocation = location;
        return this;
    }
}
