// Stand-in for Baidu's map SDK Overlay, which no registry serves: an item on a BaiduMap with an
// extra-info Bundle.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    BaiduMap mMap;
    private Bundle mExtraInfo;

    public void remove() {
        if (mMap != null) {
            mMap.remove(this);
            mMap = null;
        }
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }
}
