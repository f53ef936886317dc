// Stand-in for Baidu's map SDK MarkerOptions, which no registry serves: icon and position of a
// Marker to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private BitmapDescriptor mIcon;
    private LatLng mPosition;

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    /** The title is not shown by this stand-in. */
    public MarkerOptions title(String title) {
        return this;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    Overlay newOverlay() {
        return new Marker(mIcon, mPosition);
    }
}
