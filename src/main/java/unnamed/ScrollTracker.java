package unnamed;

import android.app.Activity;

import com.cylerio.zxsq.utils.pushutil.Cv2Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports how far a list was scrolled: one event each time a page reaches a new first visible
 * row, when tracking is on.
 */
public class ScrollTracker {

    private static String mLastKey;

    public static void trackScroll(boolean track, String pageName, Activity activity,
            int firstVisibleItem, int visibleItemCount) {
        String key = pageName + "#" + firstVisibleItem;
        if (!track || key.equals(mLastKey)) {
            return;
        }
        mLastKey = key;
        Map<String, String> params = new HashMap<String, String>();
        params.put("first", String.valueOf(firstVisibleItem));
        params.put("count", String.valueOf(visibleItemCount));
        Cv2Util.getCvUtil().cvPush(pageName, "scroll", params);
    }
}
