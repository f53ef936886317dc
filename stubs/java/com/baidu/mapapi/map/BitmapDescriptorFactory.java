// Stand-in for Baidu's map SDK BitmapDescriptorFactory, which no registry serves: every call
// gives a new descriptor, so callers tell icons apart by reference.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
