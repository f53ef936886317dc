// Stand-in for Baidu's update SDK CPCheckUpdateCallback, which no registry serves.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {

    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
