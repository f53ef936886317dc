/*
 * Supplies the view with the foreman package configuration list. It prefers the list already held
 * by the application instance and makes a network request through the package config manager only
 * when that list is missing or empty. On the network path, loading, success, empty and failure
 * states go to the shared NetBaseView, while the list itself and the failure message go to the
 * package config view. A failed request installs a retry listener that calls getPackageConfig
 * again with the same arguments, so a retry checks the cached list first.
 */
package com.cylerio.zxsq.ui.presenter.packageconfig.impl;

import android.view.View;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfigItems;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.manager.PackageConfigManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.packageconfig.IPackageConfigPre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.packageconfig.IPackageConfigView;

import java.util.List;

public class PackageConfigPresenter implements IPackageConfigPre {

    private IPackageConfigView mPackageConfigView;

    /**
     * Tag passed to each manager request and to the retry click listener.
     */
    private String mTaskTag;

    private NetBaseView mNetBaseView;

    /**
     * 构造器
     * 
     * @param taskTag
     * @param netBaseView
     * @param packageConfigView
     *
     */
    public PackageConfigPresenter(String taskTag, NetBaseView netBaseView, IPackageConfigView packageConfigView) {
        mTaskTag = taskTag;
        mNetBaseView = netBaseView;
        mPackageConfigView = packageConfigView;
    }

    @Override
    public void getPackageConfig(final boolean isRefresh, final String siteId) {
        List<PackageConfig> packageConfigList = null;
        // Cached items come from the application singleton; nothing in this method writes the
        // fetched result back to it.
        PackageConfigItems packageConfigItems = ZxsqApplication.getInstance().getmPackageConfigItems();
        if (packageConfigItems != null) {
            packageConfigList = packageConfigItems.getItems();
        }
        // A null list and a zero-size list both count as missing, so an empty cached list still
        // triggers a request.
        if (packageConfigList==null||packageConfigList.size()==0) {
            PackageConfigManager.getInstance().httpPackageInfobySite(mTaskTag, siteId,
                    new ManagerResponseHandler<PackageConfigItems>() {

                        @Override
                        public void onStart() {
                            mNetBaseView.showDataLoading(isRefresh);
                        }

                        @Override
                        public void onSuccess(PackageConfigItems PackageConfigItems) {
                            // A null response, null items or zero items are shown as the empty
                            // state rather than as success.
                            if (PackageConfigItems != null && PackageConfigItems.getItems() != null&&PackageConfigItems.getItems().size()>0) {
                                mNetBaseView.showDataLoadSuccess(isRefresh);
                                mPackageConfigView.showPackageConfigSuccess(PackageConfigItems.getItems());
                            } else {
                                mNetBaseView.showDataEmptyView(isRefresh);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            // The view receives the failure message before the NetBaseView
                            // switches to its failed state with a retry listener.
                            mPackageConfigView.showPackageConfigFailure(msg);
                            mNetBaseView.showDataLoadFailed(isRefresh, msg, new MyOnClickListener(mTaskTag, "") {
                                
                                @Override
                                public void myOnClick(View v) {
                                    getPackageConfig(isRefresh, siteId);
                                }
                            });
                        }
                    });
        } else {
            // On the cached path no loading, success or empty state is sent to the NetBaseView,
            // only the list to the view.
            mPackageConfigView.showPackageConfigSuccess(packageConfigList);
        }
    }

}
