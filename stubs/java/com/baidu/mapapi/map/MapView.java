// Stand-in for Baidu's map SDK MapView, which no registry serves: a plain View (no tiles are
// drawn) that holds one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** There are no zoom buttons to show or hide. */
    public void showZoomControls(boolean show) {
    }

    public void onDestroy() {
        mMap.clear();
    }
}
