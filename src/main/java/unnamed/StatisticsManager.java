package unnamed;

import com.cylerio.zxsq.utils.pushutil.PvUtil;

/** Records page views (a page name with its start and end time) through PvUtil. */
public class StatisticsManager {

    private static StatisticsManager sInstance;

    public static synchronized StatisticsManager getInstance() {
        if (sInstance == null) {
            sInstance = new StatisticsManager();
        }
        return sInstance;
    }

    public void record(long startTime, long endTime, String pageName) {
        PvUtil.getPvUtil().pvPush(startTime, endTime, pageName);
    }
}
