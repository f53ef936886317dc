/*
 * Requests the package configuration for a site and stores the outcome in the application object
 * once the request finishes. A wrapper handler relays each callback to the caller's optional
 * handler. It keeps the latest success result in a field, which onFinish hands to ZxsqApplication.
 */
package com.cylerio.zxsq.manager;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfigItems;
import com.cylerio.zxsq.http.task.packageConfig.PackageConfigTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

public class PackageConfigManager {

    private static PackageConfigManager mTnstance;

    public static PackageConfigManager getInstance() {
        if (mTnstance == null) {
            mTnstance = new PackageConfigManager();
        }
        return mTnstance;
    }

    public void httpPackageInfobySite(String requestTag, String siteId, final ManagerResponseHandler<PackageConfigItems> handler) {
        PackageConfigTask packageConfigTask = new PackageConfigTask(requestTag, siteId);
        packageConfigTask.setCallBack(new ManagerResponseHandler<PackageConfigItems>() {

            // Holds the result between onSuccess or onFailure and onFinish, and stays null if no
            // success arrived.
            PackageConfigItems packageConfigItems = null;

            @Override
            public void onStart() {
                // The caller's handler may be null; every callback checks for this, and the result
                // is still saved.
                if (handler != null)
                    handler.onStart();
            }

            @Override
            public void onSuccess(PackageConfigItems result) {
                if (handler != null)
                    handler.onSuccess(result);
                packageConfigItems = result;
            }

            @Override
            public void onFailure(int errNo, String strMsg) {
                if (handler != null)
                    handler.onFailure(errNo, strMsg);
                // Failure clears the value, so onFinish passes null to setmPackageConfigItems.
                packageConfigItems = null;
            }

            @Override
            public void onFinish() {
                if (handler != null)
                    handler.onFinish();
                ZxsqApplication.getInstance().setmPackageConfigItems(
                        packageConfigItems);
            }
        });
        packageConfigTask.send();
    }
}
