/*
 * Reports an internal monitoring event by building a MonitorAppTask from a task tag, an error type
 * and detail text, attaching a callback that only logs success or failure, and sending it.
 */
package com.cylerio.zxsq.utils.pushutil;

import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.task.common.MonitorAppTask;
import com.cylerio.zxsq.utils.LogUtil;

public class MonitorUtil {
    /**
     * Codes meant for errType; monitor does not check them and forwards any string as given.
     */
    public static final String TYPE_APP_UPDATE = "1";
    public static final String TYPE_MONEY_TIME = "2";
    public static final String TYPE_IMPORTANT_FIELD = "3";
    public static final String TYPE_BTN_INVALID = "4";
    public static final String TYPE_FORMAT_ABNORMAL = "5";

    public static void monitor(String taskTag, String errType, String detail) {
        MonitorAppTask task = new MonitorAppTask(taskTag, errType, detail);
        task.setCallBack(new AbstractResponseHandler<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("app研发内部监控数据上报成功");
            }

            @Override
            public void onFailure(int resultCode, String error) {
                LogUtil.e("app研发内部监控数据上报失败" + "code:" + resultCode + "error:" + error);
            }
        });
        task.send();
    }
}
