/*
 * Fetches share counts for a given id through one shared manager instance. The caller's handler is
 * attached as the task callback before the request is sent.
 */
package com.cylerio.zxsq.manager;

import com.cylerio.zxsq.http.bean.share.ShareNum;
import com.cylerio.zxsq.http.task.share.GetShareNumTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

/**
 * 分享数据相关
 */
public class ShareManager {

    private static ShareManager mInstance;

    /**
     * Builds the instance lazily on the first call, and returns that same object afterwards.
     */
    public static ShareManager getInstance() {
        if (mInstance == null) {
            mInstance = new ShareManager();
        }
        return mInstance;
    }

    /**
     * 获取分享数目接口
     * @param taskTag
     * @param hid
     * @param handler
     */
    public void httpRequestShareNum(String taskTag, String hid, ManagerResponseHandler<ShareNum> handler) {
        GetShareNumTask task = new GetShareNumTask(taskTag, hid);
        task.setCallBack(handler);
        task.send();
    }

}
