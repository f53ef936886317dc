// Stand-in for Baidu's map SDK Marker, which no registry serves: an icon at a position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private BitmapDescriptor mIcon;
    private final LatLng mPosition;

    Marker(BitmapDescriptor icon, LatLng position) {
        mIcon = icon;
        mPosition = position;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
