// Stand-in for Baidu's map SDK BaiduMap, which no registry serves: keeps the overlays, the shown
// InfoWindow, and calls its listeners on the main looper.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> mOverlays = new ArrayList<Overlay>();
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapStatusChangeListener mStatusChangeListener;
    private InfoWindow mInfoWindow;

    BaiduMap() {
    }

    /** Adds a Marker built from the options (their icon and position as they are now). */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay and the InfoWindow. */
    public void clear() {
        for (Overlay overlay : mOverlays) {
            overlay.mMap = null;
        }
        mOverlays.clear();
        mInfoWindow = null;
    }

    void remove(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(mOverlays);
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * Moves the map at once; the status listener then hears start, change and finish on the main
     * looper, as after the SDK's animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus status = update.mStatus;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStatusChangeListener != null) {
                    mStatusChangeListener.onMapStatusChangeStart(status);
                    mStatusChangeListener.onMapStatusChange(status);
                    mStatusChangeListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /** Stands in for the user tapping a marker: hands it to the marker click listener. */
    public boolean performMarkerClick(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }
}
