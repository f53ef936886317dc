// Stand-in for Baidu's location SDK LocationClient, which no registry serves: reports the location
// given by system properties instead of a device fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fix is read from the system properties zxsq.location.lat, zxsq.location.lng,
 * zxsq.location.province and zxsq.location.city (default: central Chengdu, 四川省 成都市) each
 * time it is reported. After start() the listeners hear it on the main looper, and again every
 * scan span until stop() when the span is 1000 ms or more (a shorter span reports once), as the
 * SDK does.
 */
public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private int mScanSpan;
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("zxsq.location.lat", "30.6632")),
                    Double.parseDouble(System.getProperty("zxsq.location.lng", "104.0721")),
                    System.getProperty("zxsq.location.province", "四川省"),
                    System.getProperty("zxsq.location.city", "成都市"));
            if (mScanSpan >= 1000) {
                mHandler.postDelayed(this, mScanSpan);
            } else {
                mStarted = false;
            }
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mScanSpan = option.mScanSpan;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mReport);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }
}
