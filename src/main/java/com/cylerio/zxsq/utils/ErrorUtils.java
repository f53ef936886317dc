package com.cylerio.zxsq.utils;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;

/**
 * Reports an answer that failed or lacked what a screen needs to the error monitor.
 */
public class ErrorUtils {

    private static ErrorUtils mInstance;

    public static ErrorUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ErrorUtils();
        }
        return mInstance;
    }

    /**
     * @param tag      the reporting class
     * @param what     what was being loaded
     * @param response the answer as received (may be null); sent as JSON
     */
    public void report(String tag, String what, Object response) {
        MonitorUtil.monitor(tag, MonitorUtil.TYPE_IMPORTANT_FIELD, what + ":" + JSON.toJSONString(response));
    }
}
