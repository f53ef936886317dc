package com.cylerio.zxsq.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqActivityManager;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.common.NewVersionInfo;
import com.cylerio.zxsq.http.task.common.NewGetVersionTask;
import com.cylerio.zxsq.updata.OnUpdateListener;
import com.cylerio.zxsq.updata.UpdateHelpter;
import com.cylerio.zxsq.utils.HotPatch.HotPatchManager;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.PrefersUtil;

/**
 * 创建时检查版本更新
 */
public class UpgradeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only logs. The version check runs in onCreate, so it happens once per service instance,
        // not once per start.
        LogUtil.e("UpgradeService.onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("UpgradeService.onCreate()");
        NewGetVersionTask task = new NewGetVersionTask(getApplicationContext(), PrefersUtil.getInstance().getStrValue("siteId"), PrefersUtil.getInstance().getStrValue("mobile"));
        task.setCallBack(new AbstractHttpResponseHandler<NewVersionInfo>() {
            @Override
            public void onSuccess(NewVersionInfo result) {
                LogUtil.e("result.toString():" + result);
                if (result != null && !TextUtils.isEmpty(result.getIs_update())) {
                    // Only an is_update value of "2" leads to an update. Any other value, or a
                    // null result, does nothing.
                    if (result.getIs_update().equals("2")) {

                        if (result.getDown_type().equals("1")) {// 普通版本更新

                            // The update prompt is tied to whichever activity is current when the
                            // response arrives.
                            UpdateHelpter updateHelpter = new UpdateHelpter(ZxsqActivityManager.getInstance().getCurrentActivity(), result.getDown_url(), result.getVersion(), result.getDesc());
                            updateHelpter.setListener(new OnUpdateListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            // An is_fore value of "2" makes the update mandatory.
                            if (result.getIs_fore().equals("2")) {// 是否强制升级
                                updateHelpter.setNeedFocusUpdate(true);
                            }

                            updateHelpter.check();

                        } else if (result.getDown_type().equals("2")) {// apk热更新，不处理
                        } else if (result.getDown_type().equals("3")) {// patch 热更新
                            // Patch updates are downloaded in the background with no prompt.
                            HotPatchManager.getInstance().downloadHotPatch(result.getVersion(), result.getDown_url(), result.getApp_id());
                        }
                    }
                }
                UpgradeService.this.stopSelf();
            }

            // Failures are ignored, and the check is not retried.
            @Override
            public void onFailure(int statusCode, String content) {
                UpgradeService.this.stopSelf();
            }
        });
        task.send();
    }
}
