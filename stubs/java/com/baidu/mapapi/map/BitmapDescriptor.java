// Stand-in for Baidu's map SDK BitmapDescriptor, which no registry serves: names the drawable a
// marker shows.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
