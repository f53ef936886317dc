// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves: a share
// reaches no platform; it always completes.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_SHARE = 9;

    /** What to share, by ShareSDK's keys (title, text, url, imagePath, ...). */
    public static class ShareParams {

        public ShareParams(HashMap<String, Object> params) {
        }
    }

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Calls the listener's onComplete (ACTION_SHARE, empty result) on the main looper. */
    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }
}
